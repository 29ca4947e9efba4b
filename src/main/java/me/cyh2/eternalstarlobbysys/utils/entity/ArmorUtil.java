/*
 * Spawns invisible, gravity-free armor stands that wear an item on the head and show a custom
 * name. These stands serve as floating item displays and as mystery-box markers. spawnItem and
 * spawnMysteryBox place their stand one block above the given location and record it in shared
 * lists held by Variable. killMysteryBox removes and forgets only the stands in the mystery list.
 * spawnMysteryBox also builds a stone-brick block with a stair on each horizontal side.
 */
package me.cyh2.eternalstarlobbysys.utils.entity;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ArmorUtil {
    /**
     * 生成盔甲架
     *
     * @return 生成的盔甲架
     */
    public static ArmorStand spawnArmor(Location loc, ItemStack displayItem, String Name) {
        // The cast relies on spawnEntity with ARMOR_STAND returning an ArmorStand, and the
        // location's world must be non-null.
        ArmorStand armorStand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        armorStand.setVisible(false);
        armorStand.setArms(true);
        armorStand.setCustomName(Name);
        armorStand.setCustomNameVisible(true);
        armorStand.setGravity(false);
        armorStand.setItem(EquipmentSlot.HEAD, displayItem);
        return armorStand;
    }

    public static void spawnItem(Location location, ItemStack itemStack, boolean hologramShow) {
        // subtract(0, -1, 0) adds one to y, so y 64 puts the stand at 65; the item must have meta,
        // since its display name becomes the stand's name.
        ArmorStand armorStand = spawnArmor(location.clone().subtract(0, -1, 0), itemStack, itemStack.getItemMeta().getDisplayName());
        // Overrides the always-visible name that spawnArmor set.
        armorStand.setCustomNameVisible(hologramShow);
        Variable.armorStands.add(armorStand);
    }

    public static void spawnMysteryBox(Location location) {
        Variable.mysteryArmorStands.add(spawnArmor(location.clone().subtract(0, -1, 0), new ItemStack(Material.ENDER_CHEST), TextUtils.ReColor("&ka&r&b&l神秘箱&r&ka&r")));
        location.getBlock().setType(Material.STONE_BRICKS);
        BlockData west = Material.STONE_BRICK_STAIRS.createBlockData();
        // Each stair gets its own BlockData copy rotated from the default; only the south stair
        // keeps the unrotated data.
        west.rotate(StructureRotation.CLOCKWISE_90);
        BlockData east = Material.STONE_BRICK_STAIRS.createBlockData();
        east.rotate(StructureRotation.COUNTERCLOCKWISE_90);
        BlockData north = Material.STONE_BRICK_STAIRS.createBlockData();
        north.rotate(StructureRotation.CLOCKWISE_180);
        BlockData south = Material.STONE_BRICK_STAIRS.createBlockData();
        // Offsets: x-1 gets west, x+1 east, z-1 north, z+1 south, all at the same height as the
        // centre block.
        location.clone().subtract(1, 0, 0).getBlock().setBlockData(west);
        location.clone().subtract(-1, 0, 0).getBlock().setBlockData(east);
        location.clone().subtract(0, 0, 1).getBlock().setBlockData(north);
        location.clone().subtract(0, 0, -1).getBlock().setBlockData(south);
    }

    public static void killMysteryBox() {
        // Removes each tracked stand from its world and stops tracking it.
        Variable.mysteryArmorStands.forEach(Entity::remove);
        // Clearing after removal keeps the list from holding dead entities, so a second call does
        // nothing.
        Variable.mysteryArmorStands.clear();
    }
}
