/*
 * Builds the 45-slot games menu, titled from GamesMenuTitle, with three items from the shared
 * Items map.
 */
package me.cyh2.eternalstarlobbysys.staticguis;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class GamesMenu extends Variable {
    public static Inventory getStaticMenu(YamlConfiguration yamlConfiguration){
        Inventory re = Bukkit.createInventory(null,45, TextUtils.ReColor(yamlConfiguration.getString("GamesMenuTitle")));
        //Manual Set items
        re.setItem(9, Items.get("MiniGame"));
        // Rows are nine slots wide, so the items sit at the left end (9), centre (13) and right
        // end (17) of row two.
        re.setItem(17,Items.get("SurvivalMenu"));
        re.setItem(13, Items.get("RPGMenu"));

        return re;
    }
}
