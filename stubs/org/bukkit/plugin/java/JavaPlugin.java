// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private Logger logger;
    private volatile boolean enabled;

    // Called by the server before onEnable.
    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.logger = Logger.getLogger(name);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // This stub only sets the flag, while Bukkit's setEnabled also calls onEnable or onDisable
        // when the state changes.
        this.enabled = enabled;
    }
}
