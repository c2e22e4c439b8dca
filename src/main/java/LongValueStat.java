/*
 * On each update, counts the monitor's Player entities and shows that count as a grouped integer
 * followed by "online".
 */
import org.bukkit.entity.Player;

/**
 * The players of the server.
 */
public class LongValueStat extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName("Players");
		setDescription("The players on the server");
		setID(Identifiers.PLAYERS.toString());
		setValue(0.0D);
		setColors(Counter.SECONDARY, Counter.SECONDARY);
		setInterval(1);
	}

	@Override
	public void update() {
		setValue(getMonitor().countEntities(Player.class));
	}

	@Override
	public String get() {
		return TextFormatter.formatGroupedInt((int) getValue()) + " online";
	}
}
