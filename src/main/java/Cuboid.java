/*
 * Normalises two corners into min and max block coordinates in the first corner's world, and
 * iterator then lists every block between them.
 */
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * The blocks between two corners, both included.
 */
public class Cuboid {

	private Location min;
	private Location max;

	/**
	 * Corners are floored to block coordinates and sorted per axis, so x 5.7 and 2.1 give min 2
	 * and max 5; the second corner's world is ignored.
	 */
	public Cuboid(Location first, Location second) {
		min = new Location(first.getWorld(), Math.min(first.getBlockX(), second.getBlockX()),
				Math.min(first.getBlockY(), second.getBlockY()), Math.min(first.getBlockZ(), second.getBlockZ()));
		max = new Location(first.getWorld(), Math.max(first.getBlockX(), second.getBlockX()),
				Math.max(first.getBlockY(), second.getBlockY()), Math.max(first.getBlockZ(), second.getBlockZ()));
	}

	public Iterator<Block> iterator() {
		SmartList<Block> blocks = new SmartList<Block>();
		for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
			for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
				for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
					blocks.add(min.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks.iterator();
	}
}
