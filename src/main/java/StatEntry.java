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
		setConditions(Counter.SECONDARY, Counter.SECONDARY);
		setInterval(1);
	}

	@Override
	public void update() {
		setValue(getCachedState().computeValue() / (double) Math.max(1, getCachedState().getValue()));
	}

	@Override
	public String get() {
		return TextFormatter.formatDecimal(getValue(), 1) + " per chunk";
	}
}
