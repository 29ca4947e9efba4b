// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

/** A command declared in a plugin's plugin.yml, with the executor and completer the plugin sets. */
public class Command {
    private final String name;
    private final List<String> aliases;
    private final String usage;
    private final Plugin plugin;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(String name, List<String> aliases, String usage, Plugin plugin) {
        this.name = name;
        this.aliases = aliases;
        this.usage = usage;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public String getUsage() {
        return usage;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.tabCompleter = completer;
    }
}
