/*
 * Collects chunks into one HashSetList, seeded by the chosen constructor with a whole world, a
 * single chunk or nothing. More worlds, chunks or every loaded chunk can be added later, and
 * getChunks returns the list itself.
 */
import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * Holds a set of chunks.
 */
public class ChunkTracker {
    private HashSetList<Chunk> chunks;

    public ChunkTracker(){
        chunks = new HashSetList<Chunk>();
    }

    public ChunkTracker(World world){
        this();
        addWorld(world);
    }

    public ChunkTracker(Chunk chunk){
        this();
        addChunk(chunk);
    }

    public void addWorld(World world){
        chunks.addAll(ChunkUtil.getChunks(world));
    }

    public void addAllLoadedChunks(){
        chunks.addAll(ChunkUtil.getLoadedChunks());
    }

    public void addChunk(Chunk chunk){
        chunks.add(chunk);
    }

    public HashSetList<Chunk> getChunks() {
        return chunks;
    }
}
