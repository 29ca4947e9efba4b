// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.enchantments;

public class Enchantment {
    private final String key;

    public Enchantment(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
