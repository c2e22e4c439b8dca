/**
 * Service whose start, stop and tick all do nothing.
 */
public class EmptyTask implements Service {

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void tick() {
	}
}
