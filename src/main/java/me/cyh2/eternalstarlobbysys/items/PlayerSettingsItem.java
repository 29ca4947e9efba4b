/*
 * Builds the player-settings item, a nether star; its two lore lines pass through
 * TextUtils.ReColor before GenItem.genItem assembles them with the name into a stack.
 */
package me.cyh2.eternalstarlobbysys.items;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class PlayerSettingsItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7您的个人设置，"),
                TextUtils.ReColor("&7若要更改请右键打开")
        };
        return GenItem.genItem(Material.NETHER_STAR,"&7玩家个人设置&7（&e右键打开&7）",lore,null,0);
    }
}
