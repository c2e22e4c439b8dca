// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    List<World> getWorlds();

    World getWorld(String name);

    Collection<? extends Player> getOnlinePlayers();

    PluginCommand getPluginCommand(String name);

    PluginManager getPluginManager();
}
