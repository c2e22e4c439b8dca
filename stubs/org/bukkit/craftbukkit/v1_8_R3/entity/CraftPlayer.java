// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    public final List<String> shown = new CopyOnWriteArrayList<>();
    private final Map<String, String> last = new HashMap<>();
    private final EntityPlayer handle;

    public CraftPlayer(String name, Location location) {
        super(name, location);
        handle = new EntityPlayer(this);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public void sendMessage(String message) {
        // Messages and sounds are only added to shown and printed to standard output here, whereas
        // Bukkit's CraftPlayer sends them to the player's client.
        show("chat", message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound", sound + " " + volume + " " + pitch);
    }

    // Records and prints what the player saw; HUD kinds only when their text changed.
    public synchronized void show(String kind, String text) {
        boolean always = kind.equals("chat") || kind.equals("sound");
        if (!always && Objects.equals(last.put(kind, text), text)) {
            return;
        }
        shown.add(kind + ": " + text);
        System.out.println("[" + getName() + "] " + kind + ": " + text);
    }
}
