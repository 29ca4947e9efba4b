// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    /** Kept on every event here; the console prints (cancelled) when a listener set it. */
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
