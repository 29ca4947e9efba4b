package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerMysteryBox;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

/**
 * Right-clicking a mystery box stand opens the first page of the player's boxes instead of
 * touching the stand.
 */
public class OnEntityClick implements Listener {
    @EventHandler
    public void OnClick(PlayerInteractAtEntityEvent event) {
        if (Variable.mysteryArmorStands.contains(event.getRightClicked())) {
            Player p = event.getPlayer();
            event.setCancelled(true);
            p.openInventory(PlayerMysteryBox.get(p, 1));
        }
    }
}
