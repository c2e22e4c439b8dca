/*
 * Scans every entity of the location's world and keeps those inside a cube of half-width size
 * centred on the location.
 */
import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Finds the entities in a box around a location.
 */
public class NearbyEntityFinder {

	private Location location;
	private Double size;

	public NearbyEntityFinder(Location location, Double size) {
		this.location = location;
		this.size = size;
	}

	public SmartList<Entity> findEntities() {
		SmartList<Entity> found = new SmartList<Entity>();
		for (Entity entity : location.getWorld().getEntities()) {
			Location at = entity.getLocation();
			// Each axis is tested on its own, so the region is a box: an entity 3 blocks off on x,
			// y and z still passes with size 3.
			if (Math.abs(at.getX() - location.getX()) <= size && Math.abs(at.getY() - location.getY()) <= size
					&& Math.abs(at.getZ() - location.getZ()) <= size) {
				found.add(entity);
			}
		}
		return found;
	}
}
