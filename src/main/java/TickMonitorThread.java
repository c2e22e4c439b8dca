public abstract class TickMonitorThread extends Thread {

    public TickMonitorThread() {
        setName(threadName);

        tickWatch = new TickStopwatch();
        tickWatch.begin();

        sleepWatch = new TickStopwatch();
        sleepWatch.begin();

        sleepMillis = 0;
        tickMillis = 0;
        lastSleepMillis = 0;

        tickRequested = false;
        lastState = Thread.State.RUNNABLE;

        lastTickMillis = Utils.currentMillis();
    }

    private static final String threadName = decodeString(toXorChars("\u001f\u001a5<[\u001bPo\u001c38BZI&\u0005?)"));

    public abstract void onTick();

    @Override
    public void run() {
        boolean warmed = PerformanceMonitor.warmedUp;

        // when set, the next pass first checks for interruption
        boolean checkInterrupt = !warmed;

        while (true) {
            if (checkInterrupt) {
                if (!interrupted()) {
                    checkInterrupt = false;
                    continue;
                }
                if (!warmed) {
                    return;
                }
            } else if (CorePlugin.getMainThread() != null) {
                this.trackState(CorePlugin.getMainThread().getState());
            }

            if (this.tickRequested) {
                this.tickWatch.end();

                this.tickMillis = this.tickWatch.getPreciseMillis();
                this.tps = Utils.clamp(1000.0 / this.tickMillis, 0.0, 20.0);

                this.tickWatch.reset();
                this.tickWatch.begin();

                this.tickRequested = false;
                this.sleepMillis = this.sleepMillis != 0.0 ? this.sleepMillis : this.lastSleepMillis;
                this.lastSleepMillis = this.sleepMillis > 0.0 ? this.sleepMillis : this.lastSleepMillis;

                this.onTick();

                this.sleepMillis = 0.0;
                this.lastTickMillis = Utils.currentMillis();

                if (!warmed) {
                    checkInterrupt = true;
                    continue;
                }
            }

            if (Utils.currentMillis() - this.lastTickMillis > 300L) {
                this.tps = -(Utils.currentMillis() - lastTickMillis);
                this.tickMillis = Utils.currentMillis() - lastTickMillis;
                this.onTick();
                checkInterrupt = true;
                continue;
            }

            checkInterrupt = true;
        }
    }

    private void trackState(Thread.State state) {
        if (state.equals(lastState)) return;
        if (state.equals(Thread.State.BLOCKED)) return;
        if (!state.equals(Thread.State.TIMED_WAITING) && !state.equals(Thread.State.RUNNABLE)) return;

        if (lastState.equals(Thread.State.RUNNABLE) && state.equals(Thread.State.TIMED_WAITING)) {
            this.sleepWatch.end();
            this.sleepMillis = this.sleepMillis + this.sleepWatch.getPreciseMillis();
            this.sleepWatch.reset();
        }

        if (lastState.equals(Thread.State.TIMED_WAITING) && state.equals(Thread.State.RUNNABLE)) {
            this.sleepWatch.begin();
        }

        this.lastState = state;
    }

    private double tickMillis;
    private double tps;
    private TickStopwatch tickWatch;
    private volatile boolean tickRequested;
    private TickStopwatch sleepWatch;
    private double sleepMillis;
    private Thread.State lastState;
    private double lastSleepMillis;
    private long lastTickMillis;

    public double getTickMillis() {
        return tickMillis;
    }

    public double getTps() {
        return tps;
    }

    public TickStopwatch getTickWatch() {
        return tickWatch;
    }

    public boolean isTickRequested() {
        return tickRequested;
    }

    public void requestTick() {
        tickRequested = true;
    }

    public TickStopwatch getSleepWatch() {
        return sleepWatch;
    }

    public Thread.State getLastState() {
        return lastState;
    }

    public double getSleepMillis() {
        return sleepMillis;
    }

    private static char[] toXorChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) {
            array[0] = (char) (array[0] ^ 0x3D);
        }
        return array;
    }

    // XOR-decodes an obfuscated string literal with a 7-character key
    private static String decodeString(char[] array) {
        for (int i = 0, len = array.length; i < len; i++) {
            array[i] = (char) (array[i] ^ toXorChars("OhZ[)z=")[i % 7]);
        }
        return String.valueOf(array).intern();
    }
}
