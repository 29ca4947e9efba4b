// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerLoadEvent extends Event {
}
