/*
 * Lets admins change a player's StellarCoins balance with "StellarCoins <add|del|set> <amount>
 * <player>". add and del read the current balance through FinanceSystem, apply the amount and
 * write the result back; set writes the amount directly.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.hikaricpmysql.FinanceSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FinanceSystemCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            // The amount comes before the player name: "StellarCoins add 50 Steve" turns a balance
            // of 100 into 150, and "del 30" turns it into 70.
            if (args.length >= 4) if (args[0].equals("StellarCoins")) {
                Player p;
                switch (args[1]) {
                    case "add":
                        // Only online players are found; an unknown name changes nothing and no
                        // message is sent.
                        p = Bukkit.getPlayer(args[3]);
                        if (p != null) {
                            // A non-numeric amount makes Integer.parseInt throw
                            // NumberFormatException out of onCommand.
                            FinanceSystem.setStellarCoins(p, FinanceSystem.getStellarCoins(p) + Integer.parseInt(args[2]));
                        }
                        break;
                    case "del":
                        p = Bukkit.getPlayer(args[3]);
                        if (p != null)
                            FinanceSystem.setStellarCoins(p, FinanceSystem.getStellarCoins(p) - Integer.parseInt(args[2]));
                        break;
                    case "set":
                        p = Bukkit.getPlayer(args[3]);
                        if (p != null)
                            FinanceSystem.setStellarCoins(p, Integer.parseInt(args[2]));
                        break;
                    default:
                        break;
                }
            }
            // Admins always get true, even for malformed input, so Bukkit never shows them the
            // usage text.
            return true;
        }
        return false;
    }
}
