/*
 * Prepares each joining player. It replaces the join message, prints a welcome banner and title,
 * and fills hotbar slots 0, 1, 4 and 5 with lobby items. It then tops up coins and ordinary
 * mystery boxes through the storage helpers, restores the stored walk speed and time, and moves
 * the player to a fixed spawn point.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.dynamicitems.PlayerINFOItem;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.FinanceSystem;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.MysteryBoxData;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerSettings;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnPlayerJoin extends Variable implements Listener {
    @EventHandler
    public void OnJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        event.setJoinMessage(TextUtils.ReColor("&b「 + &r" + p.getName() + "&b 」"));
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage(TextUtils.ReColor("&o&7正在从数据库拉取用户数据……"));
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage(TextUtils.ReColor("&b&l·&r&l=======================================&b&l·"));
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage(TextUtils.ReColor("&7欢迎来到&b&lEternal&a&lStar&7第五代主大厅！"));
        p.sendMessage(TextUtils.ReColor("&bNebulaBot&r&o&7将会陪伴您游玩船新的&b&lEternal&a&lStar&r&7哦~"));
        p.sendMessage("");
        p.sendMessage("");
        p.sendMessage(TextUtils.ReColor("&b&l·&r&l=======================================&b&l·"));
        // The title text takes LobbyName from the zh_cn messages.
        TextUtils.sendDynamicTitle(p, TextUtils.ReColor("&b欢迎来到&a&l" + msgConfig.get("zh_cn").getString("LobbyName") + "&r&b主大厅"), TextUtils.ReColor("&b&lLOBBY.EXAMPLE"), 0, 3, 0);
        p.getInventory().setItem(0, Items.get("LobbyMenuItem"));
        p.getInventory().setItem(1, Items.get("GamesMenuItem"));
        // The info head is built per player, since CheckItem later requires it to be owned by its
        // holder.
        p.getInventory().setItem(4, PlayerINFOItem.get(p));
        p.getInventory().setItem(5, Items.get("PlayerSettingsItem"));
        // The bonus is given while the balance is at most 1800, so the total can pass that cap.
        // For example, 1700 becomes 2000, and after that no more is given.
        if(FinanceSystem.getStellarCoins(p) <= 1800){
            FinanceSystem.setStellarCoins(p,FinanceSystem.getStellarCoins(p) + 300);
            p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7为了回馈玩家，现在登录就送300永恒星币哦~  （Tips:上限1800）"));
        }
        // Boxes follow the same rule: a count of 5 becomes 6, after which gifts stop. The count is
        // read again to compute the new value.
        if(MysteryBoxData.getPlayerMysteryBox(p,MysteryBoxes.get("ordinary_box")) <= 5){
            MysteryBoxData.setPlayerMysteryBox(p,MysteryBoxes.get("ordinary_box"),MysteryBoxData.getPlayerMysteryBox(p,MysteryBoxes.get("ordinary_box")) + 1);
            p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7为了回馈玩家，现在登录就送1个普通神秘箱哦~  （Tips:上限5个）"));
        }
        // Stored speed and time are reapplied on each join because the quit handler resets the
        // player's time.
        p.setWalkSpeed(PlayerSettings.getPlayerMoveSpeed(p));
        p.setPlayerTime(PlayerSettings.getPlayerTimeSet(p),true);
        // Fixed coordinates in the world named world; the .5 offsets centre the player on a block.
        p.teleport(new Location(Bukkit.getWorld("world"),30.5d,105d,8.5d));
    }
}
