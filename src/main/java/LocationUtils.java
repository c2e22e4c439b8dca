/*
 * True only when both locations share a world and their squared distance is at most range squared.
 */
import org.bukkit.Location;

public class LocationUtils {

	public static boolean withinRange(Location location, Location other, Double range) {
		return location.getWorld().equals(other.getWorld()) && location.distanceSquared(other) <= range * range;
	}
}
