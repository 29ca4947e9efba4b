/*
 * Lets an admin player spawn an item at their feet with "create <MATERIAL>". The stack is handed
 * to ArmorUtil.spawnItem at the player's location with the flag false.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.utils.entity.ArmorUtil;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemUtils implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player && commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            Player player = (Player) commandSender;
            if (args.length >= 2 && args[0].equals("create")) {
                // Material.getMaterial needs the exact enum name: "DIAMOND" works, while "diamond"
                // returns null and the command silently does nothing.
                Material material = Material.getMaterial(args[1]);
                if (material != null) {
                    ArmorUtil.spawnItem(player.getLocation(), new ItemStack(material), false);
                }
            }
            return true;
        }
        // The console and non-admins get false, so Bukkit shows the usage text.
        return false;
    }
}
