// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.event;

public interface Listener {
}
