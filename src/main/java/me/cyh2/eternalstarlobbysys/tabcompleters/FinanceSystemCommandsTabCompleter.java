/*
 * Suggests arguments for a finance command purely by position: one currency name first, then an
 * operation among add, set and del, then the sample amount 10, then the name of every online
 * player. Typed text never narrows the lists, and a fifth or later argument gets an empty list.
 */
package me.cyh2.eternalstarlobbysys.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FinanceSystemCommandsTabCompleter implements TabCompleter {
    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> re = new ArrayList<>();
        if (args.length==1) {
            re.add("StellarCoins");
        } else if (args.length==2) {
            re.add("add");re.add("set");re.add("del");
        } else if (args.length==3) {
            re.add("10");
        } else if (args.length==4) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                re.add(p.getName());
            }
        }
        return re;
    }
}
