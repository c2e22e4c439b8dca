// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.entity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// The real player object is always a CraftPlayer, which shows messages and sounds.
public abstract class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();
    private final PlayerInventory inventory = new PlayerInventory();
    private volatile boolean op;
    private volatile boolean sneaking;
    private volatile boolean flying;

    public Player(String name, Location location) {
        super(location, EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String node) {
        // Here ops pass every node, while Bukkit lets a value set on the player override this and
        // lets a registered permission's default deny ops or grant non-ops.
        return op || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public abstract void playSound(Location location, Sound sound, float volume, float pitch);
}
