// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

/** A world is its blocks and entities; particles are only counted. */
public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long time;
    public int particles;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Always 0, 64, 0 here; Bukkit returns the world's own spawn point.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(x, y, z));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Entity(location);
        entities.add(entity);
        return entity;
    }

    /**
     * The block data is ignored here; in Bukkit it sets which block falls.
     */
    public FallingBlock spawnFallingBlock(Location location, BlockData data) {
        FallingBlock block = new FallingBlock(location);
        entities.add(block);
        return block;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles += count;
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        particles += count;
    }
}
