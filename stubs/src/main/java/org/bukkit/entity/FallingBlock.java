// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

/** Falls nowhere: blocks do not move here. */
public class FallingBlock extends Entity {
    public FallingBlock(Location location) {
        super(location);
    }

    public void setDropItem(boolean dropItem) {
    }

    public void setHurtEntities(boolean hurtEntities) {
    }
}
