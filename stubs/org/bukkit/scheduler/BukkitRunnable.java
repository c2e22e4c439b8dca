// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private volatile boolean cancelled;

    public BukkitRunnable runTaskLater(Plugin plugin, long delay) {
        ((CraftServer) Bukkit.getServer()).schedule(this, delay, 0);
        return this;
    }

    public BukkitRunnable runTaskTimer(Plugin plugin, long delay, long period) {
        ((CraftServer) Bukkit.getServer()).schedule(this, delay, Math.max(1, period));
        return this;
    }

    public void cancel() {
        // This only sets a flag, while Bukkit also removes the task from the scheduler.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
