/*
 * Builds the mini-games entry for a GUI, a red bed; two lore lines go through TextUtils.ReColor,
 * then GenItem.genItem combines them with the material and name.
 */
package me.cyh2.eternalstarlobbysys.items.guiitems;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MiniGamesItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7可以在这里选择"),
                TextUtils.ReColor("&7想游玩的小游戏哦~")
        };
        return GenItem.genItem(Material.RED_BED,"小游戏菜单&7（&e点击打开&7）",lore,null,0);
    }
}
