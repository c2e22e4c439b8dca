/*
 * Checks text and collection helpers without a server: number, size, percent, duration and date
 * formatting, colour codes and wrapping, SmartList and BidirectionalMap operations, the two
 * stopwatches, and texts whose toString moves on at each call. A private stopwatch field is set by
 * reflection so formatted elapsed times do not depend on real timing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilityTextTest {

    @Test
    void textFormatsNumbersSizesTimesAndLines() {
        assertEquals("1,234,567", TextFormatter.formatGrouped(1234567));
        // Scaled to the largest named unit with up to two decimals: 1234567 is 1.23 million.
        assertEquals("1.23 million", TextFormatter.formatInt(1234567));
        assertEquals("1.5 thousand", TextFormatter.formatDoubleAsLong(1500.7));
        assertEquals("999", TextFormatter.formatLong(999));
        assertEquals("1 vigintillion", TextFormatter.formatBigNumber(BigInteger.TEN.pow(63)));
        assertEquals("1k", TextFormatter.formatSiCount(1000));
        // 1000 stays as it is, below 1024; 3 << 20 is exactly 3 MiB, shown as 3m.
        assertEquals("1000", TextFormatter.formatBinarySize(1000));
        assertEquals("3m", TextFormatter.formatBinarySize(3 << 20));
        // formatBytes takes kilobytes: 512 stays 512 KB and 1536 becomes 1536 / 1024 = 1.5 MB.
        assertEquals("512 KB", TextFormatter.formatBytes(512));
        assertEquals("1.5 MB", TextFormatter.formatBytes(1536));
        assertEquals("100.00 B", TextFormatter.formatBytesDecimal(100));
        assertEquals("1.50 KB", TextFormatter.formatBytesDecimal(1536));
        assertEquals("12.3%", TextFormatter.formatPercent(0.1234, 1));
        assertEquals("33.33%", TextFormatter.formatRatioPercent(1, 3, 2));
        assertEquals("250 ms", TextFormatter.formatDurationMillis(250, 0));
        assertEquals("1.5 s", TextFormatter.formatDurationMillis(1500, 1));
        assertEquals("1.5 min", TextFormatter.formatDurationMillis(90000, 1));
        // The Date constructor counts years from 1900 and months from 0; the expected text ends
        // with a space.
        assertEquals("1/5/2024 7h 8m 9s ", TextFormatter.formatDate(new Date(124, 0, 5, 7, 8, 9).getTime()));
        assertEquals("§aHi §lthere", TextFormatter.colorize("&aHi &lthere"));
        // the last colour of a line starts the next one
        assertEquals(List.of("§ared", "§a§bblue", "§bgreen"), TextFormatter.wrapTextToWidth("§ared §bblue green", 9));
        assertEquals("abc...", TextFormatter.truncate("abcdef", 3));
        assertEquals("abc", TextFormatter.truncate("abc", 3));
        assertEquals("max_tick_time", TextFormatter.camelToSnakeCase("MaxTickTime"));
        // Only the text between pairs of the marker is kept, each name once: a, b.
        assertEquals(List.of("a", "b"), TextFormatter.splitByChar("%a% and %b%, %a%", '%'));
        assertEquals("ababab", TextFormatter.repeat("ab", 3));
        assertNull(TextFormatter.repeat(null, 3));
    }

    @Test
    void formatDecimalKeepsAtMostItsPrecision() {
        // formatDecimal rounds and drops trailing zeros, so 2.0 gives 2 and 1234.6 with no
        // decimals gives 1235; formatFixed keeps the zeros.
        assertEquals("3.14", TextFormatter.formatDecimal(3.14159, 2));
        assertEquals("2.5", TextFormatter.formatDecimal(2.5, 3));
        assertEquals("2", TextFormatter.formatDecimal(2.0, 2));
        assertEquals("1235", TextFormatter.formatDecimal(1234.6, 0));
        assertEquals("2.00", TextFormatter.formatFixed(2.0, 2));
        assertEquals("1.3", TextFormatter.formatFloatDecimals(1.26f, 1));
    }

    @Test
    void collectionsCountSplitAndInvert() {
        SmartList<String> list = new SmartList<>(new String[] {"b", "a", "b", "c", "b", "a"});
        assertEquals("b, a, b, c, b, a", list.toString());
        assertEquals("b-a-b-c-b-a", list.toString("-"));
        assertEquals("", new SmartList<String>().toString("-"));
        assertEquals("b", list.mostCommon());
        assertTrue(list.hasDuplicates());
        assertEquals(List.of("a", "b", "c", "b", "a", "b"), list.reversedCopy());
        assertEquals(List.of("b", "a", "c"), list.distinct());
        // The expected [a, c, d] matches b, a, c from distinct with d appended and the first entry
        // dropped to stay at three.
        list.addBounded("d", 3);
        assertEquals(List.of("a", "c", "d"), list);
        assertEquals("a", list.pop());
        assertEquals("c", list.pop());
        assertEquals("d", list.pop());
        assertNull(list.pop());
        // an odd middle goes to the right half, and only there
        assertEquals(List.of(List.of(1, 2), List.of(3, 4, 5)), new SmartList<>(new Integer[] {1, 2, 3, 4, 5}).splitHalves());

        BidirectionalMap<String, Integer> map = new BidirectionalMap<>();
        // Values may repeat; keyOf answers a key holding a value, null when none does.
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 1);
        assertEquals("[a=1, b=2, c=1]", map.toString());
        assertEquals("b", map.keyOf(2));
        assertNull(map.keyOf(9));
        // invert groups the keys under each value, and valuesOf skips the unknown key x.
        assertEquals(Map.of(1, List.of("a", "c"), 2, List.of("b")), map.invert());
        assertEquals(List.of(1, 1), map.valuesOf(new SmartList<>(new String[] {"a", "x", "c"})));
        map.putChain("d", 4).putChain("e", 5);
        assertEquals(Map.of("a", 1, "b", 2, "c", 1, "d", 4, "e", 5), map);
    }

    /**
     * Puts millis straight into the private field so formatElapsed sees an exact elapsed time.
     */
    static String elapsed(double millis, int decimals) throws Exception {
        TickStopwatch watch = new TickStopwatch();
        Field field = TickStopwatch.class.getDeclaredField("elapsedMillisPrecise");
        field.setAccessible(true);
        field.set(watch, millis);
        return watch.formatElapsed(decimals);
    }

    @Test
    void timersMeasureAndTextsCycle() throws Exception {
        Stopwatch watch = new Stopwatch();
        TickStopwatch watch2 = new TickStopwatch();
        watch.start();
        watch2.begin();
        Thread.sleep(30);
        watch.stop();
        watch2.end();
        // Stopwatch reports nanoseconds, 30 ms being 30,000,000, and TickStopwatch milliseconds.
        assertTrue(watch.getTime() >= 30_000_000L && watch.getTime() < 3_000_000_000L, "" + watch.getTime());
        assertTrue(watch2.getPreciseMillis() >= 30 && watch2.getPreciseMillis() < 3000, "" + watch2.getPreciseMillis());
        assertFalse(watch2.isRunning());

        assertEquals("0ns", new TickStopwatch().formatElapsed(1));
        // The unit follows the size: 0.0005 ms is 500 ns, 90,000 ms is 1.5 min and 5,400,000 ms is
        // 1.5 h.
        assertEquals("500ns", elapsed(0.0005, 1));
        assertEquals("12.3ms", elapsed(12.345, 1));
        assertEquals("1.5s", elapsed(1500, 1));
        assertEquals("1.5min", elapsed(90_000, 1));
        assertEquals("1.5h", elapsed(5_400_000, 1));

        CyclingText text = new CyclingText("a", "b", "c");
        // Each toString moves on first and then shows, so four calls read b c a b.
        assertEquals("b c a b", text + " " + text + " " + text + " " + text);
        CompositeKey key = new CompositeKey(Counter.PRIMARY, Counter.SECONDARY, Counter.WARNING);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Appending calls toString, and each call gives the next code of the sequence asserted
            // below.
            keys.append(key);
        }
        assertEquals("§a§a§b§c§c§c§b§a", keys.toString());
    }
}
