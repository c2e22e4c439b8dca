import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

public class ChunkSelection extends ClassFilter {
  
  public ChunkSelection () {
    super(Chunk.class, FilterMode.EXCLUDE);
  }
  
  public void addChunk (Chunk chunk) {
    getTargets().add(chunk);
  }
  
  public void addWithRadius (Chunk chunk, int radius) {
    getTargets().addAll(BlockUtil.getChunksInRadius(chunk, radius));
  }
  
  public void addLoaded (World world) {
    boolean b = AbstractStat.enabled;
    for (Chunk chunk : world.getLoadedChunks()) {
      addChunk(chunk);
      if (b) break;
    }
  }
  
  public void addAllWorlds () {
    boolean b = AbstractStat.enabled;
    for (World world : Bukkit.getWorlds()) {
      addLoaded(world);
      if (b) break;
    }
  }

}
