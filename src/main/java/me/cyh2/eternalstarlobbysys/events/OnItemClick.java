/*
 * Handles right clicks with the hotbar items handed out on join. The lobby and games menu items
 * open named GUIs, the player's own info head opens the info inventory, and the settings item
 * opens the settings GUI; the last two use the zh_cn messages.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerInfo;
import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerSettingsGUI;
import me.cyh2.eternalstarlobbysys.dynamicitems.PlayerINFOItem;
import me.cyh2.eternalstarlobbysys.utils.MenuUtils;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class OnItemClick extends Variable implements Listener {
    @EventHandler
    public void OnClick(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        if (event.getAction().isRightClick()) {
            if (event.getItem() != null) {
                ItemStack item = event.getItem();
                if (item.equals(Items.get("LobbyMenuItem"))) {
                    p.sendMessage(TextUtils.ReColor("&b非要看开发日志吗……"));
                    event.setCancelled(true);
                    MenuUtils.OpenGUI(GUIs, "LobbyDEVLogsMenu.Main", p);
                } else if(item.equals(Items.get("GamesMenuItem"))){
                    MenuUtils.OpenGUI(GUIs,"GamesMenu.Main",p);
                    event.setCancelled(true);
                }else if(PlayerINFOItem.CheckItem(event.getItem(),p)){
                    p.openInventory(new PlayerInfo().get(msgConfig.get("zh_cn"),p));
                    event.setCancelled(true);
                }
                else if(item.equals(Items.get("PlayerSettingsItem"))){
                    // Unlike the other branches, this one leaves the interaction uncancelled.
                    p.openInventory(PlayerSettingsGUI.get(p,msgConfig.get("zh_cn")));
                }
            }
        }
        // The sound plays for every interact event, including left clicks and empty hands.
        p.playSound(p.getLocation(),Sound.BLOCK_NOTE_BLOCK_HAT,1,1);
    }
}
