// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** A repeating task: it runs only when the server ticks, on the ticking thread. */
public abstract class BukkitRunnable implements Runnable {
    private Plugin plugin;
    private long nextTick;
    private long period;
    private boolean cancelled;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.plugin = plugin;
        this.period = Math.max(1, period);
        this.nextTick = Bukkit.getServer().getCurrentTick() + Math.max(1, delay);
        Bukkit.getServer().schedule(this);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        runTaskTimer(plugin, delay, period);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Plugin getOwner() {
        return plugin;
    }

    /** Runs the task when it is due at this tick. */
    public void tick(long currentTick) {
        if (!cancelled && currentTick >= nextTick) {
            nextTick = currentTick + period;
            run();
        }
    }
}
