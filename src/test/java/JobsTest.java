/*
 * Checks four parts of the plug-in on a running server: the chunk entity purge, the
 * include/exclude class filter, the worker pool under every Strategy value, and the file watcher
 * together with the config reload it drives. The purge and reload tests act through console
 * commands or files and wait a few ticks before asserting.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

class JobsTest extends ServerTest {

    /**
     * Counts the entities of one type in the chunk at chunk coordinates (chunkX, chunkZ), adding
     * one per match, as they stand at the moment of the call.
     */
    static int count(World world, EntityType type, int chunkX, int chunkZ) {
        int count = 0;
        for (Entity entity : world.getChunkAt(chunkX, chunkZ).getEntities()) {
            count += entity.getType() == type ? 1 : 0;
        }
        return count;
    }

    @Test
    void thePurgeRemovesTheEntitiesOfTheChosenTypesInTheChosenChunks() {
        // The last argument is the amount, as the two cows asserted below show; blocks 3 and 4
        // fall in chunk 0, block 20 in chunk 1 and block -10 in chunk -1.
        server.console("spawn zombie 3 3 3");
        server.console("spawn cow 4 4 2");
        server.console("spawn zombie 20 20 2");
        server.console("spawn zombie -10 -10 2");
        World world = Bukkit.getWorld("world");
        // Only chunks (0, 0) and (1, 1) are targets, so the two zombies spawned in chunk (-1, -1)
        // must survive the purge.
        ChunkCache chunks = new ChunkCache();
        chunks.addChunk(world.getChunkAt(0, 0));
        chunks.addChunk(world.getChunkAt(1, 1));
        // An INCLUDE filter holding only ZOMBIE accepts zombies alone, which is why the cows in
        // chunk (0, 0) stay.
        ClassFilter zombies = new ClassFilter(EntityType.class, Result.INCLUDE);
        zombies.getEntries().add(EntityType.ZOMBIE);

        new ChunkEntityFilter().execute(new SenderHolder(server.getConsoleSender()), chunks, zombies);
        server.waitTicks(2);
        assertEquals(0, count(world, EntityType.ZOMBIE, 0, 0));
        assertEquals(0, count(world, EntityType.ZOMBIE, 1, 1));
        assertEquals(2, count(world, EntityType.COW, 0, 0));
        assertEquals(2, count(world, EntityType.ZOMBIE, -1, -1));
    }

    @Test
    void aClassFilterIncludesOnlyItsEntriesOrExcludesThem() {
        ClassFilter include = new ClassFilter(EntityType.class, Result.INCLUDE);
        ClassFilter exclude = new ClassFilter(EntityType.class, Result.EXCLUDE);
        include.getEntries().add(EntityType.COW);
        exclude.getEntries().add(EntityType.COW);
        // INCLUDE accepts exactly its entries; EXCLUDE with the same entry accepts everything but
        // that entry.
        assertTrue(include.accepts(EntityType.COW));
        assertFalse(include.accepts(EntityType.PIG));
        assertFalse(exclude.accepts(EntityType.COW));
        assertTrue(exclude.accepts(EntityType.PIG));
    }

    @Test
    void thePoolRunsManyTasksOnItsThreadsUnderEachStrategy() {
        for (Strategy strategy : Strategy.values()) {
            WorkerPool pool = new WorkerPool("Test", 2, strategy);
            pool.start();
            AtomicInteger ran = new AtomicInteger();
            Set<String> threads = ConcurrentHashMap.newKeySet();
            // 200 tasks of a millisecond each keep both workers busy, so both thread names should
            // appear under every strategy.
            for (int i = 0; i < 200; i++) {
                pool.execute(new Task() {
                    @Override
                    public void run() {
                        threads.add(Thread.currentThread().getName());
                        ran.incrementAndGet();
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                });
            }
            // Blocks until the pool is idle; the asserts then need all 200 runs, an empty queue
            // and exactly Test-0 and Test-1, the pool name plus a thread index.
            pool.waitForIdle();
            assertEquals(200, ran.get(), strategy.name());
            assertEquals(0, pool.totalQueued());
            assertEquals(Set.of("Test-0", "Test-1"), threads);
            pool.execute(new Task() {
                @Override
                public void run() {
                }
            });
            assertTrue(pool.getStats().getValue() > 0);
            pool.shutdown();
        }
    }

    @Test
    void theWatcherSeesAnEditAndADeletionAndThePluginReloadsItsConfig() throws Exception {
        File file = new File(dir.toFile(), "watched.txt");
        Files.writeString(file.toPath(), "one");
        AtomicInteger changes = new AtomicInteger();
        FileWatcher watcher = new FileWatcher();
        watcher.watch(file, changes::incrementAndGet);
        // The first tick only records the file's state, so the unchanged file counts no change.
        watcher.onTick();
        assertEquals(0, changes.get());
        Files.writeString(file.toPath(), "one two");
        watcher.onTick();
        assertEquals(1, changes.get());
        // After the deletion, neither that tick nor a later rewrite of the file raises the count
        // above one.
        assertTrue(file.delete());
        watcher.onTick();
        Files.writeString(file.toPath(), "one two three");
        watcher.onTick();
        assertEquals(1, changes.get());

        File config = new File(dir.toFile(), "plugins/Program/config.yml");
        Files.writeString(config.toPath(), "monitor:\n  worlds: [world, world_nether]\n  permission: monitor.anyone\n");
        // Writing the file and waiting three ticks is enough for the settings to hold the new
        // permission, with no reload command sent.
        server.waitTicks(3);
        assertEquals("monitor.anyone", CorePlugin.instance.settings.getString("monitor.permission"));
    }
}
