import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorkerPool {

    //The task queue.
    private Queue<Task> taskQueue = new ConcurrentLinkedQueue<>();

    //Stats/name.
    private String key;

    //Pool stats.
    private SampleTracker stats;

    private static final String[] names;
    static {
        int n = 0;
        String s = "\u000e|#\u0015|u\u0013\"}q\u00163t\u0009cd>\u00027d\u0009cg9\u00029`\u001f0)q\u00043n[.r?\u0009\u0011\rv&P+n\u0009(v#P,n\u0014/)q\u0007\u0014|#\u001b9s\u0008";
        int len = s.length();
        int chunkLength = 39;

        String[] local = new String[3];
        for (int i = -1; i < len; ) {
            String substring = s.substring(++i, i + chunkLength);
            String text = decodeString(toXorChars(substring));
            local[n++] = text;
            i += chunkLength;
            if (i < len)
                chunkLength = s.charAt(i);
            else break;
        }

        names = local;
    }

    public void submit(Task command) {
        taskQueue.offer(command);
    }

    public void drainTasks() {
        boolean cf = Task.enabledFlag != 0;

        while (!taskQueue.isEmpty()) {
            taskQueue.poll().run();
            if (cf)
                break;
        }
    }

    public WorkerPool(String threadName, int threads, Strategy dispatchStrategy) {
        this(threads, dispatchStrategy);
        ConsoleLogger.logObject(this, names[1] + threadName);
        this.key = threadName;
    }


    /**
     * The strategy to use for dispatching tasks to threads
     */
    private Strategy strategy;

    /**
     * The {@link SmartList} of {@link TaskThread}s assigned to this Pool
     */
    private SmartList<TaskThread> workers;

    /**
     * Current index for round-robin dispatching
     */
    private int currentIndex;

    /**
     * The number of {@link TaskThread}s to supply to this pool
     */
    private int threadCount;

    public WorkerPool(int threads, Strategy dispatchStrategy) {
        boolean cf = Task.enabledFlag != 0;

        if (threads <= 0) {
            threads = 1;
        }
        try {
            if (threads > 4)
                System.out.println(names[0]);
        } catch (ConcurrentModificationException ex) {
            throw ex;
        }

        this.workers = new SmartList<>();
        this.threadCount = threads;
        this.currentIndex = 0;
        this.strategy = dispatchStrategy;
        this.key = names[2];
        this.stats = new SampleTracker(-1);

        if (cf)
            Counter.count++;
    }

    public long waitForIdle() {
        boolean cf = Task.enabledFlag != 0;
        long start = Utils.currentMillis();

        while (totalQueued() != 0) {
            try {
                if (cf)
                    return 1;
                Thread.sleep(1L);
                continue;
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                if (cf)
                    continue;
            }
            break;
        }

        return Utils.currentMillis() - start;
    }

    public void start() {
        // Spawn the workers in separate threads
        spawnWorkers(threadCount);
    }

    public void shutdown() {
        boolean cf = Task.enabledFlag != 0;

        Iterator it = workers.iterator();

        while (it.hasNext()) {
            ((TaskThread) it.next()).interrupt();
            if (cf)
                break;
        }
    }

    /**
     * Instantiates a new {@link WorkerPool}
     *
     * @param numThreads Number of TaskThreads to use
     */
    public WorkerPool(int numThreads) {
        this(numThreads, Strategy.ROUND_ROBIN);
    }

    /**
     * Execute a {@link Task} using a {@link TaskThread} according to the Pools' dispatching strategy
     *
     * @param task The {@link Task} to be executed
     */
    public void execute(Task task) {
        selectWorker().addTask(task);
    }

    /**
     * Get the size of the Pool
     *
     * @return Size of the Pool
     */
    public int getSize() {
        return workers.size();
    }

    /**
     * Get the total number of {@link Task}s queued among all {@link TaskThread}s of this pool
     *
     * @return Total number of queued tasks
     */
    public int totalQueued() {
        boolean cf = Task.enabledFlag != 0;

        int total = 0;
        TaskThread[] threads = getWorkers();
        int length = threads.length;
        for (int i = 0; i < length; i++) {
            TaskThread worker = threads[i];
            total += worker.getTaskQueue().size();
            if (cf) break;
        }
        return total;
    }

    /**
     * Get the {@link TaskThread}s assigned to this {@link WorkerPool}
     *
     * @return Array of {@link TaskThread}s assigned to this {@link WorkerPool}
     */
    public TaskThread[] getWorkers() {
        return workers.toArray(new TaskThread[workers.size()]);
    }

    private void updateStats() {
        boolean cf = Task.enabledFlag != 0;

        try {
            if (workers.isEmpty())
                return;
            double load = 0.0d;
            int queued = 0;
            double threshold = 0.0d;

            for (TaskThread worker : workers.copy()) {

                load += worker.getTaskStats().getAverage();
                queued += worker.getTaskQueue().size();
                threshold += worker.getTaskStats().getThreshold();

                if (cf)
                    return;
            }
            threshold /= workers.size();
            load /= workers.size();
            getStats().setValue(load);
            getStats().setCount(queued);
            getStats().setThreshold(threshold);
        } catch (ConcurrentModificationException e) {
            return;
        }
    }

    /**
     * Select the next {@link TaskThread} from the {@link WorkerPool} according to the Pool's {@link Strategy}
     *
     * @return Next {@link TaskThread}
     */
    private TaskThread selectWorker() {
        boolean cf = Task.enabledFlag != 0;

        updateStats();

        try {
            if (workers.size() == 1)
                return workers.get(0);
        } catch (ConcurrentModificationException ex) {
            throw ex;
        }

        // Temporary variables
        int nextWorkerIndex = 0;
        int minQueued = Integer.MAX_VALUE;

        try {
            switch (strategy) {

                // Round Robin
                case ROUND_ROBIN:

                    // If at end, reset to 0
                    if (this.currentIndex > workers.size() - 1)
                        this.currentIndex = 0;

                        // Else, increment index
                    else
                        this.currentIndex++;

                    // Assign to the currentIndex
                    nextWorkerIndex = this.currentIndex;

                    // No break: continues with the queue-based selection

                // Queue Based
                case LEAST_QUEUED:

                    // Iterate through list of workers
                    for (TaskThread worker : workers) {

                        // Get current threads queue
                        Queue tpQueue = worker.getTaskQueue();

                        if (cf)
                            return (TaskThread) tpQueue;

                        // If its queue is smaller than the others, use it
                        if (tpQueue.size() < minQueued) {

                            // Assign value to compare as the new minimum
                            minQueued = tpQueue.size();

                            // Set the index to the id of the thread
                            nextWorkerIndex = worker.getTaskStats().getId();
                        }

                    }
                    break;
            }
        } catch (ConcurrentModificationException ex) {
            throw ex;
        }

        // Return the thread found to execute
        return workers.get(nextWorkerIndex);
    }


    /**
     * Create and initialize the requested number of TaskThreads
     *
     * @param threadCount Amount of TaskThreads to be spawned
     */
    private void spawnWorkers(int threadCount) {
        boolean cf = Task.enabledFlag != 0;
        for (int i = 0; i < threadCount; i++) {
            TaskThread worker = new TaskThread(key, i);
            worker.start();
            workers.add(worker);
            if (cf) {
                break;
            }
        }
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public Queue<Task> getTaskQueue() {
        return taskQueue;
    }

    public String getKey() {
        return key;
    }

    public SampleTracker getStats() {
        return stats;
    }

    private static char[] toXorChars(String s) {
        char[] properties = s.toCharArray();
        if (properties.length < 2)
            properties[0] ^= 123;
        return properties;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            {
                {
                    chars[i] ^= (i % 7 == 4 ? 92 : i % 7 == 1 ? 19 : i % 7 == 0 ? 67 : i % 7 == 5 ? 1 : i % 7 == 2 ? 81 : i % 7 == 3 ? 112 : 123);
                }

            }
        }
        String result = new String(chars).intern();

        return result;
    }
}
