package me.cyh2.eternalstarlobbysys.utils.api;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Bukkit;

/**
 * Writes '&' coloured lines to the server console behind the plugin name and a level mark.
 * PluginName is read on every call, so the logger can be built before the other statics are set.
 */
public class ColourLogger {
    public ColourLogger() {
    }

    public void info(String text) {
        send("&a[INFO]&r ", text);
    }

    public void warn(String text) {
        send("&e[WARN]&r ", text);
    }

    public void error(String text) {
        send("&c[ERROR]&r ", text);
    }

    private void send(String level, String text) {
        Bukkit.getConsoleSender().sendMessage(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " " + level + text));
    }
}
