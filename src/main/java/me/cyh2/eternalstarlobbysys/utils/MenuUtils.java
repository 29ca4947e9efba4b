/*
 * Opens a menu in the player's client locale, using the zh_cn or en_us copy and falling back to
 * en_us for every other locale.
 */
package me.cyh2.eternalstarlobbysys.utils;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MenuUtils {
    public static void OpenGUI(Map<String, Map<String, Inventory>> MenuMap, String MenuName, Player p) {
        if (!p.getLocale().equals("zh_cn") && !p.getLocale().equals("en_us")) {
            p.openInventory(MenuMap.get(MenuName).get("en_us"));
        } else {
            p.openInventory(MenuMap.get(MenuName).get(p.getLocale()));
        }
    }
}
