/*
 * Drives the monitor through console commands and reads what each player was shown, as lines
 * prefixed by their kind: chat, action bar, title, subtitle or sound. The first test turns the
 * monitor on, opens the page selector by sneaking, switches pages with hotbar slots, closes it,
 * and checks that the page and the monitor setting survive a rejoin. The second test checks
 * refusal by missing node and by world. The third checks index wrapping, volume softening and
 * slot-scroll direction.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class HudTest extends ServerTest {

    static CraftPlayer join(String name, String... permissions) {
        server.console("join " + name);
        for (String permission : permissions) {
            server.console("perm " + name + " " + permission);
        }
        return server.getPlayer(name);
    }

    // what the player was shown since the mark, in order
    static List<String> since(CraftPlayer player, int mark) {
        // Waits three ticks first, so that tick-driven output reaches the player before the copy.
        server.waitTicks(3);
        List<String> shown = new ArrayList<>(player.shown);
        return shown.subList(mark, shown.size());
    }

    static String last(List<String> shown, String kind) {
        // Keeps the last line of that kind with its "kind: " prefix removed, or null when there is
        // none.
        String found = null;
        for (String line : shown) {
            if (line.startsWith(kind + ": ")) {
                found = line.substring(kind.length() + 2);
            }
        }
        return found;
    }

    static boolean titled(List<String> shown, String title) {
        return shown.stream().anyMatch(line -> line.startsWith("title: ") && line.endsWith(title));
    }

    @Test
    void aPlayerTurnsTheMonitorOnPagesThroughItAndKeepsItAcrossAQuit() {
        CraftPlayer steve = join("Steve", "program.use", "program.monitor");
        server.console("as Steve perf monitor");
        List<String> shown = since(steve, 0);
        assertEquals("chat: " + Messages.enabled, shown.get(0));
        String bar = last(shown, "action bar");
        assertTrue(bar.matches(".*TPS \\d+ .*\\d+% RAM .*25 chunks .*Entities 1"), bar);

        int mark = steve.shown.size();
        server.console("sneak Steve");
        shown = since(steve, mark);
        // The fresh click plays at 0.5, the value calcVolume gives for a counter of 0.
        assertTrue(shown.contains("sound: CLICK 0.5 1.9"), shown.toString());
        assertTrue(titled(shown, Messages.tickTitle), shown.toString());
        assertTrue(last(shown, "subtitle").matches(".*\\d+ TPS now .*\\d+%"), last(shown, "subtitle"));
        // the other pages are greyed out in the action bar
        assertTrue(last(shown, "action bar").contains(Counter.INACTIVE + "25 chunks"));

        mark = steve.shown.size();
        // Slot 1 moves to the memory page with a pling; slot 2 moves to chunks, where 25 chunks
        // over one player give 25 per player.
        server.console("slot Steve 1");
        shown = since(steve, mark);
        assertTrue(last(shown, "sound").startsWith("NOTE_PLING"));
        assertTrue(titled(shown, Messages.memoryTitle), shown.toString());
        assertTrue(last(shown, "subtitle").matches(".*\\d+m"), last(shown, "subtitle"));
        server.console("slot Steve 2");
        shown = since(steve, mark);
        assertTrue(titled(shown, Messages.chunksTitle), shown.toString());
        assertEquals("25 per player", Counter.stripColor(last(shown, "subtitle")).trim());

        mark = steve.shown.size();
        server.console("unsneak Steve");
        shown = since(steve, mark);
        assertTrue(last(shown, "sound").startsWith("NOTE_BASS"));
        // Closing plays a bass note, sets the title to a single space and empties the subtitle.
        assertEquals(" ", last(shown, "title"));
        assertEquals("", last(shown, "subtitle"));

        // the page is kept: sneaking again opens the chunks page
        mark = steve.shown.size();
        server.console("sneak Steve");
        assertTrue(titled(since(steve, mark), Messages.chunksTitle));
        server.console("unsneak Steve");

        // the monitor setting is saved on quit and read back on the next join
        server.console("quit Steve");
        // The saved setting switches the monitor back on at join, so the action bar shows again
        // and the next toggle turns it off.
        steve = join("Steve");
        assertTrue(last(since(steve, 0), "action bar").contains("chunks"));
        server.console("as Steve perf monitor");
        assertEquals(Messages.disabled, last(since(steve, 0), "chat"));
    }

    @Test
    void aPlayerWithoutThePermissionOrInAnotherWorldIsRefused() {
        CraftPlayer alex = join("Alex", "program.use");
        server.console("as Alex perf monitor");
        // Alex lacks the second node that Steve was given, so the monitor subcommand refuses him.
        assertEquals("chat: " + Counter.PREFIX + "You may not use this subcommand, Alex", lastShown(alex.shown));

        CraftPlayer bob = join("Bob", "program.use", "program.monitor");
        // Bob holds both nodes but is moved to world_nether; he is refused and the monitor stays
        // inactive for him.
        server.console("tp Bob world_nether 0 5 0");
        server.console("as Bob perf monitor");
        assertEquals("chat: " + Counter.PREFIX + "You may not use this subcommand, Bob", lastShown(bob.shown));
        assertFalse(CorePlugin.instance.hud.isActive(bob));
    }

    @Test
    void thePageSelectorWrapsFollowsTheScrollAndSoftensRepeatedSounds() {
        Paginator pages = CorePlugin.instance.hud.getSlots();
        // With four pages, next of 3 wraps to 0 and previous of 0 wraps to 3; the out-of-range
        // inputs 9 and -5 give 2 and 1.
        assertEquals(0, pages.nextIndex(3));
        assertEquals(3, pages.previousIndex(0));
        assertEquals(2, pages.previousIndex(9));
        assertEquals(1, pages.nextIndex(-5));

        CraftPlayer carl = join("Carl", "program.use");
        PlayerStats stats = new PlayerStats(carl);
        SneakGuard guard = CorePlugin.instance.hud;
        // 0.255 and 0.01 are 0.5 less 0.0245 for each count, at counts 10 and 20; a count of 35
        // gives the same 0.01 and is set back to 20.
        assertEquals(0.5f, guard.calcVolume(stats));
        stats.setCounter(10);
        assertEquals(0.255f, guard.calcVolume(stats), 1e-6);
        stats.setCounter(35);
        assertEquals(0.01f, guard.calcVolume(stats), 1e-6);
        assertEquals(20, stats.getCounter());

        // scrolling from slot 0 to 8 is one step back, from 8 to 0 one step on, a jump counts one step
        server.console("op Carl");
        server.console("as Carl perf monitor");
        server.console("sneak Carl");
        // Starting on the tick page: slot 8 steps back to entities, the last page; 0 steps on to
        // tick; 3 is a jump from 0, counted as one step on, to memory; 1 is below 3, so one step
        // back to tick.
        String[][] steps = { { "8", Messages.entitiesTitle }, { "0", Messages.tickTitle }, { "3", Messages.memoryTitle }, { "1", Messages.tickTitle } };
        for (String[] step : steps) {
            int mark = carl.shown.size();
            server.console("slot Carl " + step[0]);
            assertTrue(titled(since(carl, mark), step[1]), step[0] + ": " + carl.shown);
        }
    }
}
