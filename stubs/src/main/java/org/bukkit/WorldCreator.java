// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

/** Creates the world in memory, or hands back the loaded one of that name. */
public class WorldCreator {
    private final String name;

    public WorldCreator(String name, NamespacedKey key) {
        this.name = name;
    }

    /** Every world here is the same flat, empty kind. */
    public WorldCreator type(WorldType type) {
        return this;
    }

    public World createWorld() {
        return Bukkit.getServer().createWorld(name);
    }
}
