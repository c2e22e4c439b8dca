import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class PerformanceMonitor implements Tickable {

    private RunningAverage tpsHistory;
    private RunningAverage sleepHistory;
    private RunningAverage sampleHistory;

    private double averageTps;
    private double currentTps;
    private double averageSleep;
    private double currentSleep;

    private boolean running;

    private double sleepLoad;
    private double averageSleepLoad;

    private double freeCapacity;

    private long usedMemory;
    private long processLoad;
    private long heapSize;
    private long smoothedSample;

    private int gcCount;
    private int threadCount;
    private int peakThreads;
    private int daemonThreads;
    private int loadedClasses;
    private int openFiles = 0;
    private int classCount = 0;

    private StatSampler sampler;

    private TickMonitorThread tickLoop;

    private SystemSampler systemSampler;

    public PerformanceMonitor() {
        this.running = false;
        tpsHistory = new RunningAverage(6);
        boolean warmed = PerformanceMonitor.warmedUp;
        sampleHistory = new RunningAverage(20);
        sleepHistory = new RunningAverage(6);

        gcCount = 0;
        threadCount = 0;
        peakThreads = 0;
        daemonThreads = 0;
        loadedClasses = 0;

        currentTps = 0;
        averageTps = 0;
        currentSleep = 0;
        averageSleep = 0;

        averageSleepLoad = 0;
        sleepLoad = 0;

        usedMemory = 0;
        processLoad = 0;
        heapSize = 0;

        openFiles = 0;
        classCount = 0;
        smoothedSample = 0;

        this.sampler = new StatSampler() {
            @Override
            public void sample(int gcs, int peak, int daemons, int loaded, int threads,
                               int files, int classes) {
                gcCount = gcs;
                peakThreads = peak;
                daemonThreads = daemons;
                loadedClasses = loaded;
                threadCount = threads;
                openFiles = files;
                classCount = classes;
            }
        };

        this.tickLoop = new TickMonitorThread() {
            @Override
            public void onTick() {
                boolean warmed = PerformanceMonitor.warmedUp;

                currentTps = getTps();

                currentSleep = getSleepMillis();

                tpsHistory.add(currentTps);
                sleepHistory.add(currentSleep);

                averageTps = tpsHistory.getAverage();
                averageSleep = sleepHistory.getAverage();

                sleepLoad = currentSleep / (1000.0 / 20.0);
                averageSleepLoad = averageSleep / (1000.0 / 20.0);
                freeCapacity = (1000.0 / 20.0) - averageSleep < 0 ? 0 : (1000.0 / 20.0) - averageSleep;

                if (Counter.count != 0) PerformanceMonitor.warmedUp = !warmed;
            }
        };

        this.systemSampler = new SystemSampler() {

            @Override
            public void sample() {
                usedMemory = getUsedMemory();
                processLoad = getProcessLoad();
                heapSize = getHeapSize();

                sampleHistory.add(getUsedMemoryPercent());
                smoothedSample = (long) sampleHistory.getAverage();
            }
        }
        ;

        if (warmed) Counter.count++;
    }

    public void start() {
        tickLoop.start();
        systemSampler.start();
        sampler.start();

        this.running = true;

        CorePlugin.addTickable(this);
    }

    public void stop() {
        tickLoop.interrupt();
        systemSampler.interrupt();
        sampler.interrupt();

        this.running = false;

        CorePlugin.removeTickable(this);
    }

    @Override
    public void onTick() {
        if (running) {
            tickLoop.requestTick();
        }
    }

    @Override
    public String getLabel() {
        return idPrefix + UUID.randomUUID().toString();
    }

    // the server's loaded chunks and entities, which nothing samples, are counted when a stat asks
    public int getLoadedChunkCount() {
        int chunks = 0;
        for (World world : Bukkit.getWorlds()) {
            chunks += world.getLoadedChunks().length;
        }
        return chunks;
    }

    public int getEntityCount() {
        return countEntities(Entity.class);
    }

    public int countEntities(Class<? extends Entity> type) {
        int entities = 0;
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (type.isInstance(entity)) {
                    entities++;
                }
            }
        }
        return entities;
    }

    public RunningAverage getTpsHistory() {
        return tpsHistory;
    }

    public double getAverageTps() {
        return averageTps;
    }

    public double getCurrentTps() {
        return currentTps;
    }

    public boolean isRunning() {
        return running;
    }

    public TickMonitorThread getTickLoop() {
        return tickLoop;
    }

    public RunningAverage getSleepHistory() {
        return sleepHistory;
    }

    public double getAverageSleep() {
        return averageSleep;
    }

    public double getCurrentSleep() {
        return currentSleep;
    }

    public double getSleepLoad() {
        return sleepLoad;
    }

    public double getAverageSleepLoad() {
        return averageSleepLoad;
    }

    public double getFreeCapacity() {
        return freeCapacity;
    }

    public SystemSampler getSystemSampler() {
        return systemSampler;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public long getProcessLoad() {
        return processLoad;
    }

    public long getHeapSize() {
        return heapSize;
    }

    public RunningAverage getSampleHistory() {
        return sampleHistory;
    }

    public long getSmoothedSample() {
        return smoothedSample;
    }

    public int getGcCount() {
        return gcCount;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getPeakThreads() {
        return peakThreads;
    }

    public int getDaemonThreads() {
        return daemonThreads;
    }

    public int getLoadedClasses() {
        return loadedClasses;
    }

    public StatSampler getSampler() {
        return sampler;
    }

    public int getOpenFiles() {
        return openFiles;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setTpsHistory(RunningAverage runningAverage) {
        tpsHistory = runningAverage;
    }

    public void setSleepHistory(RunningAverage runningAverage) {
        sleepHistory = runningAverage;
    }

    public void setSampleHistory(RunningAverage runningAverage) {
        sampleHistory = runningAverage;
    }

    public void setAverageTps(double v) {
        averageTps = v;
    }

    public void setCurrentTps(double v) {
        currentTps = v;
    }

    public void setAverageSleep(double v) {
        averageSleep = v;
    }

    public void setCurrentSleep(double v) {
        currentSleep = v;
    }

    public void setRunning(boolean b) {
        running = b;
    }

    public void setSleepLoad(double v) {
        sleepLoad = v;
    }

    public void setAverageSleepLoad(double v) {
        averageSleepLoad = v;
    }

    public void setFreeCapacity(double v) {
        freeCapacity = v;
    }

    public void setUsedMemory(long l) {
        usedMemory = l;
    }

    public void setProcessLoad(long l) {
        processLoad = l;
    }

    public void setHeapSize(long l) {
        heapSize = l;
    }

    public void setSmoothedSample(long l) {
        smoothedSample = l;
    }

    public void setGcCount(int i) {
        gcCount = i;
    }

    public void setThreadCount(int i) {
        threadCount = i;
    }

    public void setPeakThreads(int i) {
        peakThreads = i;
    }

    public void setDaemonThreads(int i) {
        daemonThreads = i;
    }

    public void setLoadedClasses(int i) {
        loadedClasses = i;
    }

    public void setOpenFiles(int i) {
        openFiles = i;
    }

    public void setClassCount(int i) {
        classCount = i;
    }

    public void setSampler(StatSampler statSampler) {
        sampler = statSampler;
    }

    public void setTickLoop(TickMonitorThread tickThread) {
        tickLoop = tickThread;
    }

    public void setSystemSampler(SystemSampler systemSampler) {
        this.systemSampler = systemSampler;
    }

    public static boolean warmedUp;

    private static final String idPrefix = decodeString(toXorChars("0v~h6+a!}okt4c.zxa+t"));

    private static char[] toXorChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) {
            array[0] = (char) (array[0] ^ 0xC);
        }
        return array;
    }

    // XOR-decodes an obfuscated string literal with a 7-character key
    private static String decodeString(char[] array) {
        for (int i = 0, len = array.length; i < len; i++) {
            array[i] = (char) (array[i] ^ toXorChars("@\u0013\f\u000EYY\f")[i % 7]);
        }
        return String.valueOf(array).intern();
    }
}
