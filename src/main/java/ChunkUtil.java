/*
 * Gathers the loaded chunks of one world, or of every world Bukkit lists, into a SmartList.
 */
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

public class ChunkUtil {

	public static SmartList<Chunk> getChunks(World world) {
		return new SmartList<Chunk>(world.getLoadedChunks());
	}

	public static SmartList<Chunk> getLoadedChunks() {
		SmartList<Chunk> chunks = new SmartList<Chunk>();
		for (World world : Bukkit.getWorlds()) {
			chunks.addAll(getChunks(world));
		}
		return chunks;
	}
}
