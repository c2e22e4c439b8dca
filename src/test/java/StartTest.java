/*
 * Checks one start-to-stop run of the plug-in: config file written, main thread named, the tick
 * counter advancing at least 20 over 20 waited ticks, help text on the console, and after stop no
 * tick-thread tickables and no live thread whose name starts with Program.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void thePluginEnablesTicksAnswersAndStopsCleanly() throws Exception {
        assertTrue(new File(dir.toFile(), "plugins/Program/config.yml").isFile());
        assertEquals("Server thread", CorePlugin.getMainThread().getName());
        long ticks = TickClock.ticks;
        server.waitTicks(20);
        assertTrue(TickClock.ticks >= ticks + 20);
        // the TickThread has updated the stats
        assertEquals(25, CorePlugin.instance.stats.find(Identifiers.CACHED_VALUE.toString()).getValue());

        server.console("perf help");
        assertTrue(lastShown(server.getConsoleSender().shown).contains("/perf monitor"));

        server.stop();
        assertTrue(CorePlugin.getTickThreadTickables().isEmpty());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Program")) {
                // Each such thread gets up to two seconds to end before it must be dead.
                thread.join(2000);
                assertFalse(thread.isAlive(), thread.getName());
            }
        }
    }
}
