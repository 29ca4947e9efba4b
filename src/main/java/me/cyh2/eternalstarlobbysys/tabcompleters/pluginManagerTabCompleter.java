/*
 * Suggests a plugin-management action (load, unload or reload) first, then the name of every
 * plugin the server's plugin manager holds, then the single option safe; later positions get an
 * empty list. No permission check is made here, and typed text does not narrow the lists.
 */
package me.cyh2.eternalstarlobbysys.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class pluginManagerTabCompleter implements TabCompleter {
    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> re = new ArrayList<>();
        if (args.length==1) {
            re.add("load");re.add("unload");re.add("reload");
        } else if (args.length==2) {
            for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
                re.add(plugin.getName());
            }
        } else if (args.length==3) {
            re.add("safe");
        }
        return re;
    }
}
