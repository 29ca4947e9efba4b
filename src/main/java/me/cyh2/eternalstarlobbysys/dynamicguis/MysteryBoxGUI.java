/*
 * Reads the item stacks saved in a player's own YAML file and shows them in a 45-slot chest menu,
 * in file order from the first slot.
 */
package me.cyh2.eternalstarlobbysys.dynamicguis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MysteryBoxGUI {
    @SuppressWarnings({"unchecked", "SpellCheckingInspection"})
    public static List<ItemStack> getItemList(Player player){
        // One file per player name, in the data folder's MysteryBox folder.
        File file = new File(EternalStar_LobbySys.DataFolder, "MysteryBox/" + player.getName() + ".yml");
        // Loading a missing file gives an empty configuration, so the existence check that follows
        // is what tells no file apart from a file with no items.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        if (file.exists()) {
            List<ItemStack> itemStackList = new ArrayList<>();
                // The items are the values at the top level of the file.
                List<?> itemList = config.getKeys(false).stream().map(config::get).toList();
            if (itemList != null) {
                itemList.forEach((item) -> {
                    // Top-level values that are not item stacks, such as plain strings or nested
                    // sections, are skipped.
                    if (item instanceof ItemStack) {
                        itemStackList.add((ItemStack) item);
                    }
                });
            }
            return itemStackList;
        }
        // null means no file, while an empty list means a file without stored items.
        return null;
    }
    public static void OpenMenu(Player player){
        Inventory inventory = Bukkit.createInventory(null, 45, TextUtils.ReColor(""));
        List<ItemStack> ItemStackList = getItemList(player);
        if (ItemStackList != null) {
            // Item i goes to slot i; the menu holds slots 0 to 44, so at most 45 items fit.
            for (int i = 0; i < ItemStackList.size(); i++) {
                inventory.setItem(i, ItemStackList.get(i));
            }
        }
        player.openInventory(inventory);
    }
}
