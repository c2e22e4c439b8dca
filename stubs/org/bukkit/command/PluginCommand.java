// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private volatile CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases) {
        super(name, aliases);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        CommandExecutor e = executor;
        // With no executor this returns false, whereas Bukkit falls back to the owning plugin.
        return e != null && e.onCommand(sender, this, label, args);
    }
}
