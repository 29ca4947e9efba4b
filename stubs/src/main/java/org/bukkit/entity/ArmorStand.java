// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ArmorStand(Location location) {
        super(location);
    }

    /** Looks are not shown here. */
    public void setVisible(boolean visible) {
    }

    public void setArms(boolean arms) {
    }

    public ItemStack getItem(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        equipment.put(slot, item == null ? null : new ItemStack(item));
    }
}
