/*
 * Builds the 45-slot RPG menu by placing each RPGMenuConfig key's item from Items at the slot that
 * PosDecoder derives from that key's Pos pair.
 */
package me.cyh2.eternalstarlobbysys.staticguis;

import java.util.List;

import me.cyh2.eternalstarlobbysys.utils.PosDecoder;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class RPGMenu extends Variable {
    public static Inventory getStaticMenu(YamlConfiguration yamlConfiguration) {
        Inventory re = Bukkit.createInventory(null,45, TextUtils.ReColor(yamlConfiguration.getString("RPGMenuTitle")));
        MenuConfig.get("RPGMenuConfig").getKeys(false).forEach(key -> {
            // Each key needs at least two Pos numbers, and its item in Items must use the same
            // key.
            List<Integer> pos = MenuConfig.get("RPGMenuConfig").getIntegerList(key+".Pos");
            re.setItem(PosDecoder.getPos(pos.get(0),pos.get(1)),Items.get(key));

        });
        return re;
    }
}
