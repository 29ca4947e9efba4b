// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();
}
