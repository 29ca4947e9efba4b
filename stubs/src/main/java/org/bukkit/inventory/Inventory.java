// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.inventory;

/** A menu or a player's inventory: it keeps copies of the stacks put in. */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : new ItemStack(item);
    }
}
