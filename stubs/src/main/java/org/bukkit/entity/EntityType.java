// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, FALLING_BLOCK, PLAYER
}
