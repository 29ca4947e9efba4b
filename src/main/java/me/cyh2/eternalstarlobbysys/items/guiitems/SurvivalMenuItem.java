/*
 * Builds the survival menu entry for a GUI, a diamond pickaxe; two lore lines pass through
 * TextUtils.ReColor, then GenItem.genItem assembles the stack with its name.
 */
package me.cyh2.eternalstarlobbysys.items.guiitems;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SurvivalMenuItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7这里是生存类玩"),
                TextUtils.ReColor("&7法哦~要看看吗！")
        };
        return GenItem.genItem(Material.DIAMOND_PICKAXE,"生存类菜单&7（&e点击打开&7）",lore,null,0);
    }
}
