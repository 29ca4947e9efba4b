/*
 * Builds the games-menu item, a book; its two lore lines go through TextUtils.ReColor, then
 * GenItem.genItem assembles them with the name into one stack.
 */
package me.cyh2.eternalstarlobbysys.items;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class GamesMenuItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7可以在这里进入"),
                TextUtils.ReColor("&7游戏哦~")
        };
        return GenItem.genItem(Material.BOOK,"游戏菜单&7（&e右键打开&7）",lore,null,0);
    }
}
