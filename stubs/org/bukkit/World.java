// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;

public class World {
    private record Pos(int x, int y, int z) {
    }

    private final String name;
    private final Map<Pos, Chunk> chunks = new ConcurrentHashMap<>();
    private final Map<Pos, Integer> blocks = new ConcurrentHashMap<>(); // changed blocks: id << 8 | data
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Chunk[] getLoadedChunks() {
        return chunks.values().toArray(new Chunk[0]);
    }

    public Chunk getChunkAt(int cx, int cz) {
        return chunks.computeIfAbsent(new Pos(cx, 0, cz), p -> new Chunk(this, cx, cz));
    }

    public Block getBlockAt(int x, int y, int z) {
        getChunkAt(x >> 4, z >> 4);
        return new Block(this, x, y, z);
    }

    // Block type id << 8 | data byte at a position (for Block).
    public int getBlockState(int x, int y, int z) {
        Integer s = blocks.get(new Pos(x, y, z));
        if (s != null) {
            return s;
        }
        // Unset blocks follow a fixed flat layout of bedrock at 0, dirt to 3, grass at 4 and air
        // elsewhere; a real world's blocks come from its generator.
        Material m = y < 0 || y > 255 ? Material.AIR : y == 0 ? Material.BEDROCK : y <= 3 ? Material.DIRT
                : y == 4 ? Material.GRASS : Material.AIR;
        return m.getId() << 8;
    }

    // Stores a block (for Block); false outside 0..255.
    public boolean setBlockState(int x, int y, int z, int id, byte data) {
        if (y < 0 || y > 255) {
            return false;
        }
        getChunkAt(x >> 4, z >> 4);
        blocks.put(new Pos(x, y, z), id << 8 | (data & 0xff));
        return true;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void addEntity(Entity e) {
        if (!entities.contains(e)) {
            entities.add(e);
        }
    }

    public boolean removeEntity(Entity e) {
        return entities.remove(e);
    }

    /**
     * Only types whose class is ExperienceOrb or LivingEntity can be spawned here, and any other
     * type throws.
     */
    public <T extends Entity> T spawn(Location loc, Class<T> type) {
        for (EntityType t : EntityType.values()) {
            if (t.getEntityClass() == type) {
                return type.cast(spawnEntity(loc, t));
            }
        }
        throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName());
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        Location at = new Location(this, loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        Entity e;
        if (type.getEntityClass() == ExperienceOrb.class) {
            e = new ExperienceOrb(at);
        } else if (type.getEntityClass() == LivingEntity.class) {
            e = new LivingEntity(at, type);
        } else {
            throw new IllegalArgumentException("Cannot spawn " + type);
        }
        addEntity(e);
        return e;
    }
}
