/*
 * Suggests create as the first argument and matching material names as the second, scanning every
 * Material constant on each call.
 */
package me.cyh2.eternalstarlobbysys.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemUtilsTabCompleter implements TabCompleter {
    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> re = new ArrayList<>();
        for (Material value : Material.values()) {
            if (args.length == 1) {
                // The loop runs once per material even at this position, so the contains check
                // keeps create from being added more than once.
                if (!re.contains("create")) re.add("create");
            } else if (args.length == 2) {
                if (args[1].isEmpty()) re.add(value.name());
                else if (value.name().contains(args[1])) {
                    re.add(value.name());
                }
            }
        }
        return re;
    }
}
