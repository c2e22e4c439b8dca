/*
 * On each update, counts the server's living entities through the monitor, colours the count with
 * ALWAYS, and shows it as a grouped integer followed by "living".
 */
import org.bukkit.entity.LivingEntity;

/**
 * The living entities of the server.
 */
public class GaugeStat extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName("Living entities");
		setDescription("The living entities of the server, players included");
		setID(Identifiers.LIVING_ENTITIES.toString());
		setValue(0.0D);
		setColors(Counter.ALWAYS, Counter.ALWAYS);
		setInterval(1);
	}

	@Override
	public void update() {
		setValue(getMonitor().countEntities(LivingEntity.class));
	}

	@Override
	public String get() {
		// The double value is truncated to an int before grouping.
		return TextFormatter.formatGroupedInt((int) getValue()) + " living";
	}
}
