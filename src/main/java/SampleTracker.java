/**
 * Keeps the latest sample value with a count, active flag and threshold, and feeds each value
 * passed to setValue into a RunningAverage built with 20 for getAverage. The tick read from
 * TickClock.ticks at construction, or later given to setTick, is where getElapsed starts counting.
 */
public class SampleTracker {
    private double value;
    private int count;
    private boolean active;
    private double threshold;
    private RunningAverage window;
    private long tick;
    private final int id;

    public SampleTracker(int id) {
        this.id = id;
        this.threshold = 0;
        this.value = 0;
        this.count = 0;
        this.active = false;
        this.window = new RunningAverage(20);
        this.tick = TickClock.ticks;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
        // Only setValue feeds the average, so the constructor's starting zero is never added to
        // it.
        this.window.add(value);
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public double getThreshold() {
        return this.threshold;
    }

    public void setThreshold(double value) {
        this.threshold = value;
    }

    public double getAverage() {
        return this.window.getAverage();
    }

    public long getTick() {
        return this.tick;
    }

    public void setTick(long tick) {
        this.tick = tick;
    }

    /**
     * Current clock minus stored tick, e.g. 150 now and 100 stored gives 50.
     */
    public long getElapsed() {
        return TickClock.ticks - getTick();
    }

    public int getId() {
        return this.id;
    }
}
