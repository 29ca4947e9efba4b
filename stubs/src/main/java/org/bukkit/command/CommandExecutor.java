// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
