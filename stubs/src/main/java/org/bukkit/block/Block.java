// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/** One block of a world; a world keeps the blocks that were ever reached. */
public class Block {
    private final int x, y, z;
    private BlockData data = new BlockData(Material.AIR);

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return data.getMaterial();
    }

    public void setType(Material type) {
        data = type.createBlockData();
    }

    public void setBlockData(BlockData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z + " " + data;
    }
}
