// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

public enum Particle {
    VILLAGER_HAPPY, BUBBLE_POP, ENCHANTMENT_TABLE
}
