package me.cyh2.eternalstarlobbysys.utils.itemutils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.annotation.Nullable;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GenItem {
    /**
     * Lore lines are used as given and only the name is recoloured. A null enchantment adds none.
     * The true flag lets level exceed the enchantment's normal maximum.
     */
    public static ItemStack genItem(Material material, String ItemName, String[] loreLines, @Nullable Enchantment enchantment, int level) {
        ItemStack re = new ItemStack(material);
        ItemMeta rem = re.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        lore.addAll(Arrays.asList(loreLines));
        rem.setDisplayName(TextUtils.ReColor(ItemName));
        rem.setLore(lore);
        if (enchantment != null) {
            rem.addEnchant(enchantment, level, true);
        }
        re.setItemMeta(rem);
        return re;
    }
}
