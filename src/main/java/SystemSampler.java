import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Samples the JVM's memory and the process's load ten times a second and hands them in through {@link #sample()}.
 */
public abstract class SystemSampler extends Thread {

	private OperatingSystemMXBean system = ManagementFactory.getOperatingSystemMXBean();

	public SystemSampler() {
		setName("Program system sampler");
	}

	public abstract void sample();

	@Override
	public void run() {
		while (!isInterrupted()) {
			sample();
			try {
				// A 100 ms sleep gives about ten samples a second; an interrupt during the sleep
				// ends the thread.
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	// used heap, in bytes
	public long getUsedMemory() {
		Runtime runtime = Runtime.getRuntime();
		return runtime.totalMemory() - runtime.freeMemory();
	}

	// the CPU load of this process, in percent
	public long getProcessLoad() {
		if (system instanceof com.sun.management.OperatingSystemMXBean) {
			// The load is a 0 to 1 fraction and negative when unavailable, so it is clamped at 0:
			// 0.237 gives 24.
			return Math.round(Math.max(0.0, ((com.sun.management.OperatingSystemMXBean) system).getProcessCpuLoad()) * 100.0);
		}
		return 0L;
	}

	// heap size, in bytes
	public long getHeapSize() {
		return Runtime.getRuntime().totalMemory();
	}

	// used heap, in percent of the heap size
	public long getUsedMemoryPercent() {
		// Integer division rounds down: 700 of 1000 bytes used gives 70.
		return getUsedMemory() * 100L / getHeapSize();
	}
}
