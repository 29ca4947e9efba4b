// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean gravity = true;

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

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
