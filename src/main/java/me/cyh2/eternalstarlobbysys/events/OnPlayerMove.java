/*
 * Registers a move listener whose handler does nothing, so moves pass through unchanged.
 */
package me.cyh2.eternalstarlobbysys.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class OnPlayerMove implements Listener {
    @EventHandler
    public void Particle(PlayerMoveEvent e) {

    }
}
