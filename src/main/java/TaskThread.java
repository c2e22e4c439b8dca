import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A worker thread of a {@link WorkerPool}, with its own task queue.
 */
public class TaskThread extends Thread {

	private Queue<Task> taskQueue = new ConcurrentLinkedQueue<Task>();

	// the run time of its tasks, in milliseconds; its id is the thread's index
	private SampleTracker taskStats;

	public TaskThread(String key, int id) {
		setName(key + "-" + id);
		taskStats = new SampleTracker(id);
	}

	public Queue<Task> getTaskQueue() {
		return taskQueue;
	}

	public SampleTracker getTaskStats() {
		return taskStats;
	}

	/**
	 * The task is queued before notifyAll, so a woken thread finds it; the notify must hold the
	 * monitor.
	 */
	public void addTask(Task task) {
		taskQueue.add(task);
		synchronized (this) {
			notifyAll();
		}
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			// a task stays queued until it has run, so the pool counts it until then
			Task task = taskQueue.peek();
			if (task == null) {
				synchronized (this) {
					try {
						// Rechecked under the lock, so a task added between peek and wait is not
						// missed.
						if (taskQueue.isEmpty()) {
							wait();
						}
					} catch (InterruptedException e) {
						return;
					}
				}
				continue;
			}
			long start = System.nanoTime();
			try {
				task.run();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			// Removed only after running, so a failed task is still dropped and its time recorded.
			taskQueue.poll();
			taskStats.setValue((System.nanoTime() - start) / 1000000.0);
			taskStats.setCount(taskStats.getCount() + 1);
		}
	}
}
