/*
 * When the server finishes loading, calls ArmorUtil.killMysteryBox and then
 * MysteryBox.spawnMysteryBoxes, in that order, so the clearing step runs before spawning.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.utils.entity.ArmorUtil;
import me.cyh2.eternalstarlobbysys.utils.entity.MysteryBox;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerLoadEvent;

public class OnServerLoaded implements Listener {
    @EventHandler
    public void serverLoaded(ServerLoadEvent event){
        ArmorUtil.killMysteryBox();
        MysteryBox.spawnMysteryBoxes();
    }
}
