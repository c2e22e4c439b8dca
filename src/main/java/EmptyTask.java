public class EmptyTask implements Service2 {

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
