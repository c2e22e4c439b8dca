/*
 * On each update, divides the monitor's loaded chunks by its Player count and shows the result to
 * one decimal followed by "per player".
 */
import org.bukkit.entity.Player;

/**
 * The loaded chunks for each player on the server.
 */
public class RollingStat extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName("Chunks per player");
		setDescription("The loaded chunks for each player on the server");
		setID(Identifiers.CHUNKS_PER_PLAYER.toString());
		setValue(0.0D);
		setColors(Counter.SECONDARY, Counter.SECONDARY);
		setInterval(1);
	}

	@Override
	public void update() {
		// The divisor is at least 1, so with no players online the value is the chunk count
		// itself.
		setValue(getMonitor().getLoadedChunkCount() / (double) Math.max(1, getMonitor().countEntities(Player.class)));
	}

	@Override
	public String get() {
		return TextFormatter.formatDecimal(getValue(), 1) + " per player";
	}
}
