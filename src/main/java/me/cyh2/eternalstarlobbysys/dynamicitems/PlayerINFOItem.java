/*
 * Builds and recognizes the per-player info head. get makes a player head owned by the given
 * player, with a colored name and custom model data 114514. CheckItem accepts an item only if it
 * is a skull owned by that same player and carrying that model data.
 */
package me.cyh2.eternalstarlobbysys.dynamicitems;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerINFOItem {
    public static ItemStack get(Player p){
        ItemStack re = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta re_meta = (SkullMeta)re.getItemMeta();
        re_meta.setOwningPlayer(p);
        re_meta.setDisplayName(TextUtils.ReColor("&7个人信息&7（&e右键查看&7）"));
        // Custom model data marks this head as the player-info item
        re_meta.setCustomModelData(114514);
        re.setItemMeta(re_meta);
        return re;
    }
    public static Boolean CheckItem(ItemStack item,Player p){
        if(item.getItemMeta() instanceof SkullMeta){
            SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
            // Because the owner must equal p, a head showing another player's skin with the same
            // model data does not match.
            return skullMeta.getOwningPlayer() != null && skullMeta.getOwningPlayer().equals(p)
                    && skullMeta.hasCustomModelData() && skullMeta.getCustomModelData() == 114514;
        }
        else{
            return false;
        }
    }
}
