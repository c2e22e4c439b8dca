public class Stopwatch {

    private long elapsed = 0;

    public void start() {
        startMark = Clock.nanoTime();
    }

    private long startMark = 0;

    public void stop() {
        elapsed = Clock.nanoTime() - startMark;
        startMark = Clock.nanoTime();
    }

    public long getTime() {
        return elapsed;
    }

    public long getStartMark() {
        return startMark;
    }
}
