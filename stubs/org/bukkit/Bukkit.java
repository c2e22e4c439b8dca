// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static volatile Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces the server freely, including with null, unlike Bukkit, which throws once a server
     * is set.
     */
    public static void setServer(Server s) {
        server = s;
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.getPluginCommand(name);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
