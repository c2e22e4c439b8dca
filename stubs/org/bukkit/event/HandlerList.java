// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
    public static void unregisterAll(Listener listener) {
        // With no server this does nothing, unlike Bukkit, which unregisters from its own handler
        // lists.
        if (Bukkit.getServer() != null) {
            Bukkit.getPluginManager().unregisterEvents(listener);
        }
    }
}
