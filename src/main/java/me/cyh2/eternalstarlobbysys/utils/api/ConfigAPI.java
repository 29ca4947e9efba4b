package me.cyh2.eternalstarlobbysys.utils.api;

import java.io.File;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigAPI {
    /**
     * Loads a YAML file by its path inside the data folder. A missing file gives an empty
     * configuration.
     */
    public static YamlConfiguration LOAD(String path) {
        return YamlConfiguration.loadConfiguration(new File(EternalStar_LobbySys.DataFolder, path));
    }
}
