/*
 * Reads MysteryBoxLocation.yml and builds one mystery box, through ArmorUtil, at the location
 * stored under each top-level key.
 */
package me.cyh2.eternalstarlobbysys.utils.entity;

import me.cyh2.eternalstarlobbysys.utils.api.ConfigAPI;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class MysteryBox {
    public static void spawnMysteryBoxes() {
        YamlConfiguration yamlConfiguration = ConfigAPI.LOAD("Locations/MysteryBoxLocation.yml");
        yamlConfiguration.getKeys(false).forEach(key -> {
            Object object = yamlConfiguration.get(key + ".Location");
            // Keys whose ".Location" value is missing or is not a deserialized Location are
            // skipped silently.
            if (object instanceof Location) {
                Location location = (Location) object;
                ArmorUtil.spawnMysteryBox(location);

            }
        });
    }
}
