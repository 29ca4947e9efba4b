/*
 * Suggests arguments for an item-giving command to holders of ESLS.MAIN-ADMIN: item ids from the
 * shared Items map first, then online player names at every later position.
 */
package me.cyh2.eternalstarlobbysys.tabcompleters;

import java.util.ArrayList;
import java.util.List;

import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GetItemTabCompleter extends Variable implements TabCompleter {
    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        List<String> re = null;
        // Without the permission the method returns null, which Bukkit treats as asking for its
        // default completion of player names.
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            if (args.length==1) {
                // Items is filled by Variable.register_variable, so this list is empty before that
                // runs or after UnRegisterVariable(true).
                re = new ArrayList<>(Items.keySet());
            } else if (args.length>=2) {
                re = new ArrayList<>();
                for (Player p : Bukkit.getOnlinePlayers()) {
                    re.add(p.getName());
                }
            } else {
                re = new ArrayList<>();
            }
        }
        return re;
    }
}
