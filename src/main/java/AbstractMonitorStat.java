public abstract class AbstractMonitorStat extends AbstractStat {

	protected PerformanceMonitor getMonitor() {
		return CorePlugin.instance.stats.getMonitor();
	}
}
