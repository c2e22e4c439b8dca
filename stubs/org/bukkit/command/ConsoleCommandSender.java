// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConsoleCommandSender implements CommandSender {
    /**
     * Not in Bukkit: records each message sent, besides printing it.
     */
    public final List<String> shown = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        shown.add("chat: " + message);
        System.out.println("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }
}
