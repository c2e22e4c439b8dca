/**
 * The entities for each loaded chunk.
 */
public class StatEntry extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName("Entities per chunk");
		setDescription("The entities for each loaded chunk");
		setID(Identifiers.ENTITIES_PER_CHUNK.toString());
		setValue(0.0D);
		setColors(Counter.SECONDARY, Counter.SECONDARY);
		setInterval(1);
	}

	@Override
	public void update() {
		// Entities over loaded chunks, the divisor raised to at least 1, so with no chunks loaded
		// the value is the raw entity count rather than infinity or NaN.
		setValue(getMonitor().getEntityCount() / (double) Math.max(1, getMonitor().getLoadedChunkCount()));
	}

	@Override
	public String get() {
		return TextFormatter.formatDecimal(getValue(), 1) + " per chunk";
	}
}
