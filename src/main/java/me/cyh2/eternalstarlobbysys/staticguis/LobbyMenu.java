/*
 * Builds the lobby menu from the shared development log maps. Each DEVLogs key gets its prebuilt
 * item from DEVLogsItem in the next slot. getBook turns one key's log text into a written book
 * titled with that key.
 */
package me.cyh2.eternalstarlobbysys.staticguis;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class LobbyMenu extends Variable {
    public static Inventory getStaticMenu(YamlConfiguration yamlConfiguration) {
        Inventory re = Bukkit.createInventory(null,45, TextUtils.ReColor(yamlConfiguration.getString("LobbyMenuTitle")));
        int i = 0;
        // One log item per key, filled from slot 0 in key iteration order. Only slots 0 to 44
        // exist, so logs past the 45th are left out.
        for(String dates :DEVLogs.keySet()){
            if (i >= re.getSize()) break;

            // Each key that gets placed is also written to the plugin logger.
            EternalStar_LobbySys.clogger.info(dates);
            re.setItem(i,DEVLogsItem.get(dates));
            i++;
        }

        return re;
    }

    public static ItemStack getBook(String date){
        ItemStack re = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta bMeta = (BookMeta) re.getItemMeta();
        bMeta.setAuthor("example-author");
        bMeta.setTitle(date);
        // The whole entry goes on a single page, and nothing splits long text across pages.
        bMeta.addPage(new String[]{DEVLogs.get(date)});
        re.setItemMeta(bMeta);
        return re;
    }
}
