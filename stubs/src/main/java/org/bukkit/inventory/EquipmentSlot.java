// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HEAD
}
