// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/** Which plugin may send on which channel. */
public class Messenger {
    private final Set<String> outgoing = new HashSet<>();

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(plugin.getName() + "|" + channel);
    }

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // No server here sends messages back, so nothing is kept for incoming channels.
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.contains(plugin.getName() + "|" + channel);
    }

    /** Forgets the outgoing channels of a disabled plugin. */
    public void unregister(Plugin plugin) {
        outgoing.removeIf(k -> k.startsWith(plugin.getName() + "|"));
    }
}
