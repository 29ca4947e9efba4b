// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.inventory;

/** 41 slots: storage 0-35 (hotbar 0-8), armour 36-39, off-hand 40. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(41, "inventory");
    }
}
