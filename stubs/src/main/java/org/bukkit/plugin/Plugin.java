// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import io.papermc.paper.plugin.configuration.PluginMeta;

public interface Plugin {
    String getName();

    File getDataFolder();

    InputStream getResource(String filename);

    void saveResource(String resourcePath, boolean replace);

    PluginMeta getPluginMeta();

    boolean isEnabled();
}
