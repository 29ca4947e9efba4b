// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
    private boolean visible = true;
    private boolean arms;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ArmorStand(Location location) {
        super(location);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public ItemStack getItem(EquipmentSlot slot) {
        return equipment.get(slot);
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        equipment.put(slot, item == null ? null : new ItemStack(item));
    }
}
