// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, Inventory clicked, int slot) {
        this.whoClicked = whoClicked;
        this.clicked = clicked;
        this.slot = slot;
    }

    /**
     * Returns a Player in this stub, where Bukkit's InventoryClickEvent.getWhoClicked returns a
     * HumanEntity.
     */
    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public ItemStack getCurrentItem() {
        return clicked == null || slot < 0 || slot >= clicked.getSize() ? null : clicked.getItem(slot);
    }
}
