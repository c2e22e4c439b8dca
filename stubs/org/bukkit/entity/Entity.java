// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.entity;

import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    private final EntityType type;
    private volatile Location location;
    private volatile Vector velocity = new Vector();
    private volatile String customName;
    private volatile boolean dead;

    public Entity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    public int getEntityId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location to) {
        World from = location.getWorld();
        location = to.clone();
        // an entity in a world moves to the list of the new world
        if (from != to.getWorld() && from != null && from.removeEntity(this) && to.getWorld() != null) {
            to.getWorld().addEntity(this);
        }
        // This stub always returns true, while Bukkit's teleport returns false for a dead entity
        // or one carrying a passenger.
        return true;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public EntityType getType() {
        return type;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector v) {
        velocity = v.clone();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void remove() {
        dead = true;
        if (getWorld() != null) {
            getWorld().removeEntity(this);
        }
    }

    public boolean isDead() {
        return dead;
    }
}
