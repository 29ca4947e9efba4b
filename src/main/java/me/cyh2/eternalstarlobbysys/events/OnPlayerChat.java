/*
 * Replaces normal chat. Each message goes to every online player, prefixed with the level
 * placeholder, LuckPerms prefix, name and suffix. The original event is cancelled so the message
 * is not sent twice.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.clip.placeholderapi.PlaceholderAPI;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class OnPlayerChat implements Listener {
    @EventHandler()
    public void onPlayerChat(PlayerChatEvent event){
        Player p = event.getPlayer();
        // Placeholders are resolved only in the prefix, but ReColor wraps the whole string, so
        // color codes in the player's own message are converted too.
        Bukkit.getOnlinePlayers().forEach(onlinePlayer -> onlinePlayer.sendMessage(Component.text(TextUtils.ReColor(PlaceholderAPI.setPlaceholders(p,"Lv.&b%es_Level% &r&f| &r%luckperms_prefix% "+ p.getName() + "%luckperms_suffix%&r &a▶ &r") + event.getMessage()))));
        event.setCancelled(true);
    }
}
