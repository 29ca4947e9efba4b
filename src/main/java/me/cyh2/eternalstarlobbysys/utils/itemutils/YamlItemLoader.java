/*
 * Builds a single item from the Item, DisplayName and lore keys under a section, with no
 * enchantment. The lore is recoloured here and the name inside GenItem. An unknown Item name gives
 * a null material.
 */
package me.cyh2.eternalstarlobbysys.utils.itemutils;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class YamlItemLoader {
    public static ItemStack YILoader(YamlConfiguration yamlConfiguration, String MainItem) {
        return GenItem.genItem(Material.getMaterial(yamlConfiguration.getString(MainItem + ".Item")), yamlConfiguration.getString(MainItem + ".DisplayName"), TextUtils.ReColorList(yamlConfiguration.getStringList(MainItem + ".lore")).toArray(new String[0]), null, 0);
    }
}
