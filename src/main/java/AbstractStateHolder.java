public abstract class AbstractStateHolder extends AbstractTask {

	protected PerformanceMonitor getCachedState() {
		return CorePlugin.instance.config.getScheduler();
	}
}
