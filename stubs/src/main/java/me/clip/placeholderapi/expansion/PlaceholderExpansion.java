// Stand-in for PlaceholderAPI (stubs/): a small in-memory replacement, not the real plugin.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    public boolean register() {
        PlaceholderAPI.register(this);
        return true;
    }
}
