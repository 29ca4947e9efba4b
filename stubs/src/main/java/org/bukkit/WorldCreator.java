// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

/** Creates the world in memory, or hands back the loaded one of that name. */
public class WorldCreator {
    private final String name;
    private WorldType type = WorldType.NORMAL;

    public WorldCreator(String name, NamespacedKey key) {
        this.name = name;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }

    public World createWorld() {
        return Bukkit.getServer().createWorld(name);
    }
}
