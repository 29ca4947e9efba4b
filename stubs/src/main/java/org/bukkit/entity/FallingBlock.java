// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

public class FallingBlock extends Entity {
    private final BlockData data;
    private boolean dropItem = true;
    private boolean hurtEntities;

    public FallingBlock(Location location, BlockData data) {
        super(location);
        this.data = data;
    }

    public BlockData getBlockData() {
        return data;
    }

    public void setDropItem(boolean dropItem) {
        this.dropItem = dropItem;
    }

    public void setHurtEntities(boolean hurtEntities) {
        this.hurtEntities = hurtEntities;
    }
}
