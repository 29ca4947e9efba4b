// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.command;

import net.kyori.adventure.text.Component;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    void sendMessage(Component message);

    boolean hasPermission(String permission);
}
