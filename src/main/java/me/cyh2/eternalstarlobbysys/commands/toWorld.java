package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.world.Gen;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "<world>" takes the sending player to that world's spawn. The world "gen" is loaded or created
 * by Gen first.
 */
@SuppressWarnings("SpellCheckingInspection")
public class toWorld implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player && args.length >= 1) {
            Player p = (Player) commandSender;
            World world = args[0].equals("gen") ? Gen.gen() : Bukkit.getWorld(args[0]);
            if (world != null) {
                p.teleport(world.getSpawnLocation());
            } else {
                p.sendMessage(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + "&f世界 &b" + args[0] + " &f不存在哦~"));
            }
            return true;
        }
        // The console or a missing world name returns false, which shows the usage text.
        return false;
    }
}
