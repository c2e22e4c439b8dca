/**
 * Gives task subclasses a shortcut to the performance monitor kept in the static plugin instance's
 * stats.
 */
public abstract class AbstractStateHolder extends AbstractTask {

	protected PerformanceMonitor getMonitor() {
		// Looked up on every call, so nothing is cached here.
		return CorePlugin.instance.stats.getMonitor();
	}
}
