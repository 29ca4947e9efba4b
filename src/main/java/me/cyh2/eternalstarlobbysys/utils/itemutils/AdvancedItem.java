/*
 * Describes a configured group of menu items, with lookups from key to item, from entry or item to
 * slot, and from clicked item to event key.
 */
package me.cyh2.eternalstarlobbysys.utils.itemutils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface AdvancedItem {
    /**
     * An interface field is implicitly static and final, so this one map is shared by every
     * implementation.
     */
    Map<String, ItemStack> itemMap = new HashMap<>();

    Map<String, ItemStack> getItem();

    String getKeyword();

    String getType();

    int getPos(int Index);

    int getPos(ItemStack item);

    int getPos();

    String getEvent(ItemStack item);

    ItemStack RePlaceItemName(ItemStack itemStack, String PlaceHolder, String RePlaceText);

    void send(Player player);
}
