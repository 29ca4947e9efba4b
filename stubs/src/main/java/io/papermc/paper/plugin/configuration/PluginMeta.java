// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package io.papermc.paper.plugin.configuration;

import java.util.Map;

/** What a plugin's plugin.yml says: name, main, version and commands. */
public class PluginMeta {
    private final Map<String, Object> yml;

    public PluginMeta(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getName() {
        return String.valueOf(yml.get("name"));
    }

    public String getMainClass() {
        return String.valueOf(yml.get("main"));
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = yml.get("commands");
        return commands instanceof Map ? (Map<String, Map<String, Object>>) commands : Map.of();
    }
}
