// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private volatile boolean ai = true;

    public LivingEntity(Location location, EntityType type) {
        super(location, type);
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public boolean hasAI() {
        return ai;
    }
}
