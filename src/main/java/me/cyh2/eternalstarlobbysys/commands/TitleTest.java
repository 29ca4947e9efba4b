package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "<title> [subtitle]" shows the sending player a dynamic title, both parts with '&' colours.
 */
public class TitleTest implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player && args.length >= 1) {
            Player p = (Player) commandSender;
            String subtitle = args.length >= 2 ? TextUtils.ReColor(args[1]) : "";
            TextUtils.sendDynamicTitle(p, TextUtils.ReColor(args[0]), subtitle, 0, 3, 0);
            return true;
        }
        // The console or a missing title returns false, which shows the usage text.
        return false;
    }
}
