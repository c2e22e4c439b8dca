// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    /**
     * Final here, so a location's world cannot be changed, whereas Bukkit's Location offers
     * setWorld.
     */
    private final World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Chunk getChunk() {
        return world.getChunkAt(getBlockX() >> 4, getBlockZ() >> 4);
    }

    public Location add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    public Location add(Vector v) {
        return add(v.getX(), v.getY(), v.getZ());
    }

    /**
     * Adds another location's coordinates whatever its world; Bukkit throws for a null location or
     * a different world, and subtract(Location) below behaves the same way.
     */
    public Location add(Location l) {
        return add(l.x, l.y, l.z);
    }

    public Location subtract(double dx, double dy, double dz) {
        return add(-dx, -dy, -dz);
    }

    public Location subtract(Vector v) {
        return add(-v.getX(), -v.getY(), -v.getZ());
    }

    public Location subtract(Location l) {
        return add(-l.x, -l.y, -l.z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public Vector getDirection() {
        double ry = Math.toRadians(yaw);
        double rp = Math.toRadians(pitch);
        double xz = Math.cos(rp);
        return new Vector(-xz * Math.sin(ry), -Math.sin(rp), xz * Math.cos(ry));
    }

    public Location setDirection(Vector v) {
        double vx = v.getX();
        double vz = v.getZ();
        if (vx == 0 && vz == 0) {
            pitch = v.getY() > 0 ? -90 : 90;
            return this;
        }
        double deg = Math.toDegrees(Math.atan2(-vx, vz));
        yaw = (float) ((deg % 360 + 360) % 360);
        pitch = (float) Math.toDegrees(Math.atan(-v.getY() / Math.sqrt(vx * vx + vz * vz)));
        return this;
    }

    public double distance(Location l) {
        return Math.sqrt(distanceSquared(l));
    }

    public double distanceSquared(Location l) {
        // Worlds are compared by reference, so two null worlds give a distance here; Bukkit throws
        // when either world is null.
        if (l.world != world) {
            throw new IllegalArgumentException("Cannot measure distance between different worlds");
        }
        return (x - l.x) * (x - l.x) + (y - l.y) * (y - l.y) + (z - l.z) * (z - l.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location l && l.world == world && Double.compare(l.x, x) == 0
                && Double.compare(l.y, y) == 0 && Double.compare(l.z, z) == 0
                && Float.compare(l.yaw, yaw) == 0 && Float.compare(l.pitch, pitch) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        return "Location{world=" + (world == null ? null : world.getName()) + ",x=" + x + ",y=" + y + ",z=" + z
                + ",pitch=" + pitch + ",yaw=" + yaw + "}";
    }
}
