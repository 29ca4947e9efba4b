/*
 * Builds the lobby update-log item, a clock; its two lore lines pass through TextUtils.ReColor,
 * then GenItem.genItem assembles the stack with its name.
 */
package me.cyh2.eternalstarlobbysys.items;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class LobbyMenuItem {
    public ItemStack get(){
        String[] lore = {
                TextUtils.ReColor("&bNebulaBot » &7这是服务器大厅"),
                TextUtils.ReColor("&7的更新日志哦~")
        };
        return GenItem.genItem(Material.CLOCK,"&b主大厅更新日志&7（&e右键打开&7）",lore,null,0);
    }
}
