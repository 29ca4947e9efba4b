/*
 * Spawns a floating falling-block entity that drops no item, hurts no entity, ignores gravity and
 * shows a visible custom name.
 */
package me.cyh2.eternalstarlobbysys.utils.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;

public class FallingBlockUtil {
    public static void spawnFallingBlock(World world, Location location, Material material) {
        // The block data is built from GREEN_WOOL, whatever material is passed.
        FallingBlock fallingBlock = world.spawnFallingBlock(location, Material.GREEN_WOOL.createBlockData());
        fallingBlock.setDropItem(false);
        fallingBlock.setHurtEntities(false);
        fallingBlock.setGravity(false);
        fallingBlock.setCustomNameVisible(true);
        fallingBlock.setCustomName("awa");
    }
}
