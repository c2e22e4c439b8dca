// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String node);
}
