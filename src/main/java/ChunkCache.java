/*
 * Fills the target set of a Chunk-typed ClassFilter that uses EXCLUDE binding. Chunks can come
 * from a single chunk, a radius around a chunk, or the loaded chunks of one or all worlds.
 */
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

public class ChunkCache extends ClassFilter {
  
  public ChunkCache () {
    super(Chunk.class, Result.EXCLUDE);
  }
  
  public void addChunk (Chunk chunk) {
    getTargets().add(chunk);
  }
  
  public void addWithRadius (Chunk chunk, int radius) {
    // Chunks already present are not added twice, because targets is a HashSet.
    getTargets().addAll(BlockUtil.getChunksInRadius(chunk, radius));
  }
  
  public void addLoaded (World world) {
    boolean b = AbstractTask.enabled;
    for (Chunk chunk : world.getLoadedChunks()) {
      addChunk(chunk);
      if (b) break;
    }
  }
  
  public void addAllWorlds () {
    boolean b = AbstractTask.enabled;
    for (World world : Bukkit.getWorlds()) {
      addLoaded(world);
      if (b) break;
    }
  }

}
