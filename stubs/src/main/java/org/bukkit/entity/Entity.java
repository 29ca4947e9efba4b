// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private Location location;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        if (to.getWorld() != location.getWorld() && !(this instanceof Player)) {
            location.getWorld().getEntities().remove(this);
            to.getWorld().getEntities().add(this);
        }
        location = to.clone();
        return true;
    }

    public void remove() {
        location.getWorld().getEntities().remove(this);
    }

    /** Names and gravity are not shown or simulated here. */
    public void setCustomName(String name) {
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void setGravity(boolean gravity) {
    }
}
