/*
 * Builds the RPG menu entry for a GUI, a nether star with five lore lines; each line is run
 * through TextUtils.ReColor and handed to GenItem.genItem in array order with the name.
 */
package me.cyh2.eternalstarlobbysys.items.guiitems;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class RPGMenuItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7RPG是个好东西"),
                TextUtils.ReColor("&7怎么不来玩玩呢~"),
                TextUtils.ReColor("&7Tips:我们的RPG没有付费项"),
                TextUtils.ReColor("&7目，准确来说我们根本没"),
                TextUtils.ReColor("&7有充值入口！")
        };
        return GenItem.genItem(Material.NETHER_STAR,"RPG菜单&7（&e点击打开&7）",lore,null,0);
    }
}
