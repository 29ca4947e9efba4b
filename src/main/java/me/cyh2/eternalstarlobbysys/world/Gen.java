/*
 * Creates or loads a normal-type world named gen, keyed under the plugin's namespace, and returns
 * WorldCreator.createWorld's result.
 */
package me.cyh2.eternalstarlobbysys.world;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

public class Gen {
    public static World gen(){
        WorldCreator worldCreator = new WorldCreator("gen",
                new NamespacedKey(EternalStar_LobbySys.plugin,"gen"));
        worldCreator.type(WorldType.NORMAL);
        return worldCreator.createWorld();
    }
}
