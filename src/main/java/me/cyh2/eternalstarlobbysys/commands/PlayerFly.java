/*
 * Toggles whether the calling player may fly and reports the resulting flying state in chat.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("SpellCheckingInspection")
public class PlayerFly implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // When flight becomes allowed, the player is moved one block down and their flying
            // state is flipped; when it is turned off, neither step runs. The message prints
            // isFlying() with true and false replaced by 开 and 关.
            p.setAllowFlight(!p.getAllowFlight());
            //noinspection deprecation
            if (p.getAllowFlight()) {p.teleport(p.getLocation().subtract(0, 1, 0));
                //noinspection deprecation
                p.setFlying(!p.isFlying());}
            //noinspection deprecation
            p.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + (" 您的飞行模式已被设为" + p.isFlying()).replace("true", "开").replace("false","关"))));
            return true;
        }
        // Console and other non-player senders get false.
        return false;
    }
}
