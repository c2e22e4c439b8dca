// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType JUMP = new PotionEffectType("JUMP");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
