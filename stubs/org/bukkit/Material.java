// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum Material {
    /**
     * Only these ids exist here, so getMaterial gives null for any other id, where Bukkit knows
     * every 1.8 material.
     */
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), BEDROCK(7), WATER(8), STATIONARY_WATER(9), LAVA(10),
    STATIONARY_LAVA(11), SAND(12), LOG(17), GLASS(20), WOOL(35), TORCH(50), DIAMOND_SWORD(276, 1, 1561),
    LEATHER_HELMET(298, 1, 55), LEATHER_CHESTPLATE(299, 1, 80);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();

    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
        }
    }

    private final int id;
    private final int maxStack;
    private final short durability;

    Material(int id) {
        this(id, 64, 0);
    }

    Material(int id, int maxStack, int durability) {
        this.id = id;
        this.maxStack = maxStack;
        this.durability = (short) durability;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public boolean isTransparent() {
        return this == AIR || this == TORCH;
    }

    public short getMaxDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
