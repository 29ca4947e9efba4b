/*
 * Offers reload as the only suggestion, at any argument position, to senders holding
 * ESLS.MAIN-ADMIN; everyone else gets an empty list, so no completion is shown rather than player
 * names.
 */
package me.cyh2.eternalstarlobbysys.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MainCommandsTabCompleter implements TabCompleter {
    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> re = new ArrayList<>();
        if(commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            re.add("reload");
        }
        return re;
    }
}
