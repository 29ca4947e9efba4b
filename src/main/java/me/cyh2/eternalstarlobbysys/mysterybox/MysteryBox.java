/*
 * Contract for a mystery box: it draws items for a player and exposes its own item and name.
 */
package me.cyh2.eternalstarlobbysys.mysterybox;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface MysteryBox {
    List<ItemStack> Raffle(Player player);
    ItemStack getBox();
    String getName();
}
