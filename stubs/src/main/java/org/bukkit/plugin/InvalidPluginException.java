// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
    public InvalidPluginException(String message, Throwable cause) {
        super(message, cause);
    }
}
