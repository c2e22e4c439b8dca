// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class ExperienceOrb extends Entity {
    private volatile int experience;

    public ExperienceOrb(Location location) {
        super(location, EntityType.EXPERIENCE_ORB);
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
