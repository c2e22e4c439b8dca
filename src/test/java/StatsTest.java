/*
 * Checks the registered stats against the JVM and the server: every identifier maps to a stat with
 * that ID, memory figures match Runtime within a tolerance, and entity, chunk, player and TPS
 * texts follow the spawned scene. It also checks the free-capacity arithmetic of the tick monitor,
 * and that one stat throwing in update leaves the others updating.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StatsTest extends ServerTest {

    static Stat stat(String id) {
        return CorePlugin.instance.stats.find(id);
    }

    @Test
    void eachStatShowsTheFigureOfTheJvmOrOfTheServer() {
        server.console("join Steve");
        server.console("spawn zombie 3 3 4");
        server.console("spawn experience_orb 20 20 2");
        server.waitTicks(40);

        Set<Stat> stats = new HashSet<>();
        for (Identifiers id : Identifiers.values()) {
            // Names ending in _KEY and LongStat2 are left out; the set must then hold 14 distinct
            // stats, so two IDs sharing one stat would fail.
            if (!id.name().endsWith("_KEY") && id != Identifiers.LongStat2) {
                assertEquals(id.toString(), stat(id.toString()).getID());
                stats.add(stat(id.toString()));
            }
        }
        assertEquals(14, stats.size());

        Runtime runtime = Runtime.getRuntime();
        double used = stat("used-memory").getValue();
        double heap = stat("heap-size").getValue();
        assertTrue(used > 0 && used < heap, used + " of " + heap);
        // 64 << 20 bytes is a 64 MiB tolerance; ram is a percentage, 100 × used / heap, allowed 15
        // points either way.
        assertEquals(runtime.totalMemory(), heap, 64 << 20);
        assertEquals(heap - used, stat("free-memory").getValue(), 64 << 20);
        assertEquals(100 * used / heap, stat("ram").getValue(), 15);

        assertEquals(Bukkit.getWorld("world").getLoadedChunks().length, (int) stat("chunks").getValue());
        assertEquals("25 chunks", stat("chunks").get());
        // Seven entities: Steve, the four zombies and the two orbs, five of them living; 7 / 25
        // chunks is 0.28, shown as 0.3, and 25 chunks for one player gives 25.
        assertEquals("Entities 7", stat("entities").get());
        assertEquals("5 living", stat("living-entities").get());
        assertEquals("1 online", stat("players").get());
        assertEquals("0.3 per chunk", stat("entities-per-chunk").get());
        assertEquals("25 per player", stat("chunks-per-player").get());

        assertEquals(20, stat("tps").getValue(), 1.5);
        assertEquals("TPS 20", stat("tps").get());
        // The freeze command makes a lag; two ticks later TPS must be below 15.
        server.console("perf freeze");
        server.waitTicks(2);
        assertTrue(stat("tps").getValue() < 15, "TPS after a lag: " + stat("tps").getValue());
    }

    @Test
    void freeCapacityIsTheTickBudgetLessTheWorkedTime() throws Exception {
        PerformanceMonitor monitor = new PerformanceMonitor();
        Field worked = TickMonitorThread.class.getDeclaredField("sleepMillis");
        worked.setAccessible(true);
        // Reflection puts 20 ms of sleep into the tick loop before one tick; 20 of a 50 ms tick is
        // the 0.4 load asserted.
        worked.set(monitor.getTickLoop(), 20.0);
        monitor.getTickLoop().onTick();
        assertEquals(0.4, monitor.getSleepLoad());
        assertEquals(50 - monitor.getAverageSleep(), monitor.getFreeCapacity());
    }

    @Test
    void aStatThatFailsIsLoggedAndTheOthersGoOn() {
        // A stat whose update always throws, registered with interval 1.
        CorePlugin.instance.stats.register(new AbstractStateHolder() {
            @Override
            public void initialize() {
                setID("broken");
                setName("Broken");
                setInterval(1);
            }

            @Override
            public void update() {
                throw new IllegalStateException("broken");
            }

            @Override
            public String get() {
                return "";
            }
        });
        double players = stat("players").getValue();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard output is captured so the debug line can be searched; finally restores it and
        // lets Alex quit so the player count goes back.
        System.setOut(new PrintStream(out, true));
        try {
            server.console("join Alex");
            server.waitTicks(20);
        } finally {
            System.setOut(console);
            server.console("quit Alex");
        }
        assertTrue(out.toString().contains("[debug] Could not update Broken"));
        assertEquals(players + 1, stat("players").getValue());
    }
}
