/*
 * Builds the 45-slot mini-game menu. Each top-level key of MiniGameConfig places the Items entry
 * with that key at the slot PosDecoder derives from its two Pos numbers.
 */
package me.cyh2.eternalstarlobbysys.staticguis;

import java.util.List;

import me.cyh2.eternalstarlobbysys.utils.PosDecoder;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class MiniGamesMenu extends Variable {
    public static Inventory getStaticMenu(YamlConfiguration yamlConfiguration) {
        Inventory re = Bukkit.createInventory(null,45, TextUtils.ReColor(yamlConfiguration.getString("MiniGameTitle")));
        MenuConfig.get("MiniGameConfig").getKeys(false).forEach(key -> {
            // A missing Pos yields an empty list, and one with fewer than two numbers makes
            // pos.get throw.
            List<Integer> pos = MenuConfig.get("MiniGameConfig").getIntegerList(key+".Pos");
            re.setItem(PosDecoder.getPos(pos.get(0),pos.get(1)),Items.get(key));

        });
        return re;
    }
}
