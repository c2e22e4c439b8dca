/*
 * Checks RunningAverage's fixed window and SampleTracker's value, average and tick count.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RunningAverageTest {

    @Test
    void theOldestSampleLeavesWhenANewOneComesIn() {
        RunningAverage average = new RunningAverage(3);
        assertEquals(0, average.getAverage());
        average.add(3);
        // The sum is divided by the window size, not by the one sample: 3 / 3 = 1.
        assertEquals(1, average.getAverage());
        average.add(6);
        average.add(9);
        assertEquals(6, average.getAverage());
        // 12 pushes out 3: (6 + 9 + 12) / 3 = 9.
        average.add(12);
        assertEquals(9, average.getAverage());

        SampleTracker tracker = new SampleTracker(2);
        tracker.setValue(20);
        tracker.setValue(40);
        assertEquals(40, tracker.getValue());
        assertEquals(3, tracker.getAverage());
        TickClock.ticks += 5;
        assertEquals(5, tracker.getElapsed());
    }
}
