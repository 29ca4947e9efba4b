/*
 * Handles the admin command that places a mystery box. When an admin player passes "create", the
 * player's current location is stored under a fresh random key in the MysteryBoxLocation section
 * of the location config inherited from Variable. A box is spawned there, and the whole config is
 * written to Locations/MysteryBoxLocation.yml in the data folder.
 */
package me.cyh2.eternalstarlobbysys.commands;

import java.io.IOException;
import java.util.UUID;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;
import me.cyh2.eternalstarlobbysys.utils.entity.ArmorUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateMysteryBox extends Variable implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Non-admins with no arguments get only a hint; non-admins with arguments, and the
        // console, fall through to false.
        if (args.length == 0 && !commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            commandSender.sendMessage(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " 您的意思是  吗？"));
        } else if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            if (args.length > 0 && args[0].equals("create") && commandSender instanceof Player) {
                Player p = (Player) commandSender;
                // A random UUID key makes every call add a new entry, for example
                // "<uuid>.Location", so existing boxes are never overwritten.
                LocationConfig.get("MysteryBoxLocation").set(UUID.randomUUID() + ".Location", p.getLocation());
                ArmorUtil.spawnMysteryBox(p.getLocation());
                try {
                    LocationConfig.get("MysteryBoxLocation").save(EternalStar_LobbySys.DataFolder + "/Locations/MysteryBoxLocation.yml");
                } catch (IOException e) {
                    // If saving fails, the error is only printed; the entry stays in memory and
                    // the spawned box stays in the world.
                    e.printStackTrace();
                }
                return true;
            }
        }
        // False unless a box was created, so Bukkit also sends the usage text from plugin.yml.
        return false;
    }
}
