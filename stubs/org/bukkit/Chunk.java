// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class Chunk {
    private final World world;
    private final int x;
    private final int z;

    Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public World getWorld() {
        return world;
    }

    public Entity[] getEntities() {
        return world.getEntities().stream().filter(e -> {
            Location l = e.getLocation();
            return l.getBlockX() >> 4 == x && l.getBlockZ() >> 4 == z;
        }).toArray(Entity[]::new);
    }

    public Block getBlock(int bx, int by, int bz) {
        return world.getBlockAt((x << 4) + (bx & 15), by, (z << 4) + (bz & 15));
    }
}
