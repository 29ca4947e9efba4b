/*
 * Builds a red-bed GUI entry for a mini-game; the class and get() both carry @Deprecated, so
 * callers get compiler warnings. Lore goes through TextUtils.ReColor before GenItem.genItem builds
 * the stack.
 */
package me.cyh2.eternalstarlobbysys.items.guiitems.minigamesmenuitem;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

@Deprecated
public class MurderMysteryItem {
    @Deprecated
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7来一场酣畅淋漓"),
                TextUtils.ReColor("&7的密室杀手吧！")
        };
        return GenItem.genItem(Material.RED_BED,"&c密室杀手&7（&e点击打开&7）",lore,null,0);
    }
}
