/*
 * Restores a bundled plugin resource into the data folder for holders of ESLS.MAIN-ADMIN,
 * overwriting the existing copy, when called with the resource path followed by the argument c.
 */
package me.cyh2.eternalstarlobbysys.dynamicguis;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReSaveResource implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            // "<resource> c" overwrites the data folder copy with the bundled resource
            if (args.length >= 2) {
                if (args[1].equals("c")) {
                    // saveResource throws when the jar has no such resource, so this check makes
                    // an unknown path do nothing.
                    if (EternalStar_LobbySys.plugin.getResource(args[0]) != null) {
                        EternalStar_LobbySys.plugin.saveResource(args[0], true);
                    }
                }
            }
        } else {
            // Returning false makes Bukkit show the command's usage to senders without permission;
            // admins get true even when the arguments are short or wrong.
            return false;
        }

        return true;
    }
}
