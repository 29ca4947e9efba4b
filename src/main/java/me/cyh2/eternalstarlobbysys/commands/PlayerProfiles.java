/*
 * Lets holders of ESLS.MAIN-ADMIN change a player's experience with "exp <action> <amount>
 * <player>"; the set action writes the parsed amount through the storage class of the same simple
 * name.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("SpellCheckingInspection")
public class PlayerProfiles implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            // Arguments are read by position: args[0] the section, args[1] the action, args[2] the
            // amount and args[3] the player name; fewer than four arguments do nothing.
            if (args.length >= 4) {
                Player player = Bukkit.getPlayer(args[3]);
                // A name that matches no online player is ignored without a message.
                if (player != null){
                    if (args[0].equals("exp")) {
                        // Only set writes a value; an action not listed leaves the switch with no
                        // effect.
                        switch (args[1]) {
                            case "add":
                                break;
                            case "del":
                                EternalStar_LobbySys.clogger.info("awa");
                                break;
                            case "set":
                                try {
                                    // Fully qualified because this command class has the same
                                    // simple name as the storage class. A bad number is told to
                                    // the sender.
                                    me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerProfiles.setPlayerExp(player, Integer.parseInt(args[2]));
                                }catch (NumberFormatException e) {
                                    commandSender.sendMessage(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + "&f您输入的&b&l经验数字有误&r&f哦！异常：" + e.getMessage()));
                                }
                                break;
                        }
                    }
                }

            }
            // Any input from a permitted sender returns true, so Bukkit never shows them the usage
            // text; senders without the permission get false.
            return true;
        }
        return false;
    }
}
