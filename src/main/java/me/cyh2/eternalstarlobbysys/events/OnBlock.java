/*
 * Stops players without ESLS.MAIN-ADMIN from placing or breaking blocks by cancelling both events,
 * while admins build normally.
 */
package me.cyh2.eternalstarlobbysys.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class OnBlock implements Listener {
    @EventHandler
    public void OnPlayerPlaceBlock(BlockPlaceEvent event) {
        Player p = event.getPlayer();
        if(!p.hasPermission("ESLS.MAIN-ADMIN")){
            // Cancelling the event leaves the world unchanged, and the client sees the block
            // restored.
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void OnPlayerDestroyBlock(BlockBreakEvent event) {
        Player p = event.getPlayer();
        if(!p.hasPermission("ESLS.MAIN-ADMIN")){
            event.setCancelled(true);
        }
    }
}
