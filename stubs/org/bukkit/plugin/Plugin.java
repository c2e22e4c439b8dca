// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
    String getName();

    File getDataFolder();

    Logger getLogger();

    void onEnable();

    void onDisable();

    boolean isEnabled();
}
