/**
 * Base type for work submitted to WorkerPool and queued on a TaskThread.
 */
public abstract class Task implements Runnable {

    /**
     * Checked by loops in other classes; when non-zero they stop after one step.
     */
    public static int enabledFlag;

}
