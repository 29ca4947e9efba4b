/*
 * On quit, clears the player's personal time override and replaces the quit message with a colored
 * one showing the name in brackets.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnPlayerQuit implements Listener {
    @EventHandler
    public void OnQuit(PlayerQuitEvent event) {
        Player p = event.getPlayer();
        // Drops the time set by the join and settings handlers.
        p.resetPlayerTime();
        event.setQuitMessage(TextUtils.ReColor("&b「 - &r" + p.getName() + "&b 」"));
    }
}
