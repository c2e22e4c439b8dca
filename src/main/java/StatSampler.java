/*
 * A thread that reads JVM counters about once a second until it is interrupted, and passes them to
 * the subclass's sample method. The counters are total garbage collections, peak, daemon and live
 * thread counts, current and total loaded classes, and the entries in /proc/self/fd.
 */
import java.io.File;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

/**
 * Samples the JVM's garbage collections, threads, classes and open files once a second.
 */
public abstract class StatSampler extends Thread {

	public StatSampler() {
		setName("Program stat sampler");
	}

	public abstract void sample(int gcs, int peak, int daemons, int loaded, int threads, int files, int classes);

	@Override
	public void run() {
		ThreadMXBean threads = ManagementFactory.getThreadMXBean();
		while (!isInterrupted()) {
			int gcs = 0;
			for (GarbageCollectorMXBean collector : ManagementFactory.getGarbageCollectorMXBeans()) {
				// Math.max drops the -1 that a collector reports when its count is undefined.
				gcs += Math.max(0L, collector.getCollectionCount());
			}
			// list returns null where this directory does not exist, and the file count is then 0.
			String[] files = new File("/proc/self/fd").list();
			sample(gcs, threads.getPeakThreadCount(), threads.getDaemonThreadCount(),
					ManagementFactory.getClassLoadingMXBean().getLoadedClassCount(), threads.getThreadCount(),
					files == null ? 0 : files.length, (int) ManagementFactory.getClassLoadingMXBean().getTotalLoadedClassCount());
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
