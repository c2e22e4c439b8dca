// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Chunk getChunk() {
        return world.getChunkAt(x >> 4, z >> 4);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return Material.getMaterial(getTypeId());
    }

    public int getTypeId() {
        return world.getBlockState(x, y, z) >> 8;
    }

    public byte getData() {
        return (byte) world.getBlockState(x, y, z);
    }

    public void setType(Material type) {
        setTypeIdAndData(type.getId(), (byte) 0, true);
    }

    /**
     * applyPhysics is ignored, so the state is stored with no physics or neighbour updates, unlike
     * a real server when it is true.
     */
    public boolean setTypeIdAndData(int id, byte data, boolean applyPhysics) {
        return world.setBlockState(x, y, z, id, data);
    }

    public void setData(byte data) {
        setData(data, true);
    }

    public void setData(byte data, boolean applyPhysics) {
        setTypeIdAndData(getTypeId(), data, applyPhysics);
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    public Block getRelative(int dx, int dy, int dz) {
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Block b && b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return ((System.identityHashCode(world) * 31 + x) * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "Block{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType()
                + ",data=" + getData() + "}";
    }
}
