// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(String message) {
        super(message);
    }
}
