/**
 * Times intervals with Utils.nanoTime. stop records the time since the mark and then resets the
 * mark, so repeated stops measure consecutive laps.
 */
public class Stopwatch {

    private long elapsed = 0;

    public void start() {
        startMark = Utils.nanoTime();
    }

    private long startMark = 0;

    public void stop() {
        elapsed = Utils.nanoTime() - startMark;
        startMark = Utils.nanoTime();
    }

    public long getTime() {
        return elapsed;
    }

    public long getStartMark() {
        return startMark;
    }
}
