/*
 * Builds the 45-slot survival menu: for each top-level SurvivalMenuConfig key, the matching Items
 * entry goes where its two Pos numbers point.
 */
package me.cyh2.eternalstarlobbysys.staticguis;

import java.util.List;

import me.cyh2.eternalstarlobbysys.utils.PosDecoder;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class SurvivalMenu extends Variable {
    public static Inventory getStaticMenu(YamlConfiguration yamlConfiguration) {
        Inventory re = Bukkit.createInventory(null,45, TextUtils.ReColor(yamlConfiguration.getString("SurvivalMenuTitle")));
        MenuConfig.get("SurvivalMenuConfig").getKeys(false).forEach(key -> {
            // Pos must hold two integers. An absent or shorter list makes pos.get throw
            // IndexOutOfBoundsException.
            List<Integer> pos = MenuConfig.get("SurvivalMenuConfig").getIntegerList(key+".Pos");
            re.setItem(PosDecoder.getPos(pos.get(0),pos.get(1)),Items.get(key));

        });
        return re;
    }
}
