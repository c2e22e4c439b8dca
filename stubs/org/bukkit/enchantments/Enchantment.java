// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
