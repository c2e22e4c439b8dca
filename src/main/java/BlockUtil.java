/*
 * Static helpers for Bukkit blocks, chunks, locations, inventories, potion effects and entities;
 * the class holds no state. Several helpers build on each other: getNeighborBlocks feeds
 * hasTransparentNeighbor, countItems feeds hasItems, which guards removeItems, resolveWorld backs
 * the three *InWorld lookups, and raycastEntity backs isLookingAt.
 */
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Block utils.
 */
public class BlockUtil {
	
	public static boolean hasTransparentNeighbor(Block block) {
		// Checks the six face neighbours and stops at the first transparent one.
		for (Block neighbor : getNeighborBlocks(block)) {
			if (neighbor.getType().isTransparent()) {
				return true;
			}
		}
		return false;
	}
	
	public static void setLeatherColor(ItemStack item, Color color) {
		// The cast throws ClassCastException for items whose meta is not leather armor meta; the
		// meta must be set back because Bukkit's getItemMeta hands out a copy.
		LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        meta.setColor(color);
        item.setItemMeta(meta);
	}
	
	public static Entity findEntityById(int id) {
		// Linear scan over every loaded entity of every world; null when no entity has the id.
		for (World world : Bukkit.getWorlds()) {
			for (Entity entity : world.getEntities()) {
				if (entity.getEntityId() == id) {
					return entity;
				}
			}
		}
		return null;
	}
	
	public static int countItems(Player player, MaterialData data) {
		int amount = 0;
		for (ItemStack item : player.getInventory().getContents()) {
			// Stacks with any item meta are never counted, so named or enchanted stacks are
			// ignored; stacks of 10 and 5 that match give 15.
			if (item != null && !item.hasItemMeta()) {
				if (item.getType().equals(data.getItemType())) {
					byte itemData = 0;
					// A data byte of -1 is treated as 0 so it matches a MaterialData with data 0.
					if (item.getData().getData() == -1) itemData = 0;
					else itemData = item.getData().getData();
					if (itemData == data.getData()) {
						amount+=item.getAmount();
					}
				}
			}
		}
		return amount;
	}
	
	public static boolean hasItems(Player player, MaterialData data, int numItems) {
		return countItems(player, data) >= numItems;
	}
	
	public static int getChunkLocalX(Block block) {
		// The chunk's origin is its X times 16; block X -17 lies in chunk -2, so -17 - (-32) = 15.
		return block.getX() - (block.getChunk().getX() << 4);
	}
	
	public static int blockY(Block block) {
		return block.getY();
	}
	
	public static void spawnExperience(Location location, int amount) {
		ExperienceOrb orb = (ExperienceOrb) location.getWorld().spawn(location, ExperienceOrb.class);
        orb.setExperience(amount);
	}
	
	public static int getChunkLocalZ(Block block) {
		return block.getZ() - (block.getChunk().getZ() << 4);
	}
	
	public static void removeItems(Player player, MaterialData data, int numItems) {
		if (hasItems(player, data, numItems)) {
			// Removes one matching item per call; if the player holds fewer than numItems, nothing
			// is removed at all.
			for (int i = 0; i < numItems; i++) {
				player.getInventory().removeItem(new ItemStack(data.getItemType(), 1, (short) 0, data.getData()));					
			}
		}
	}
	
	public static int manhattanDistance(Location location, Location other, boolean includeY) {
		// Uses block coordinates; (0,0,0) to (3,5,-4) gives 7 without Y and 12 with Y.
		int distance = Math.abs(location.getBlockX() - other.getBlockX());
		distance += Math.abs(location.getBlockZ() - other.getBlockZ());
		if (includeY) distance += Math.abs(location.getBlockY() - other.getBlockY());
		return distance;
	}
	
	public static SmartList<Location> getAdjacentLocations(Location location) {
		SmartList<Location> locations = new SmartList<Location>();
		// Cloning keeps the passed location unchanged; the four results are +X, +Z, -X, -Z at the
		// same height.
		locations.add(location.clone().add(1, 0, 0));
		locations.add(location.clone().add(0, 0, 1));
		locations.add(location.clone().add(-1, 0, 0));
		locations.add(location.clone().add(0, 0, -1));
		return locations;
	}
	
	public static int manhattanDistance(Block block, Block other, boolean includeY) {
		int distance = Math.abs(block.getX() - other.getX());
		distance += Math.abs(block.getZ() - other.getZ());
		if (includeY) distance += Math.abs(block.getY() - other.getY());
		return distance;
	}
	
	public static SmartList<Block> getChunkBlocks(Chunk chunk) {
		// Spans the whole column from Y 0 to 255, so the list holds 16 * 256 * 16 = 65536 blocks.
		Cuboid region = new Cuboid(chunk.getBlock(0, 0, 0).getLocation(), chunk.getBlock(15, 255, 15).getLocation());
		return new SmartList<Block>(region.iterator());
	}
	
	public static World resolveWorld(World world) {
		// Looks the world up again by name; Bukkit returns null when no world of that name is
		// loaded, and the callers below would then throw NullPointerException.
		return Bukkit.getWorld(world.getName());
	}
	
	public static Block getBlockInWorld(Block block) {
		return resolveWorld(block.getWorld()).getBlockAt(block.getX(), block.getY(), block.getZ());
	}
	
	public static Location getLocationInWorld(Location location) {
		// Yaw and pitch are not carried over, so the result faces the default direction.
		return new Location(resolveWorld(location.getWorld()), location.getX(), location.getY(), location.getZ());
	}
	
	public static Chunk getChunkInWorld(Chunk chunk) {
		return resolveWorld(chunk.getWorld()).getChunkAt(chunk.getX(), chunk.getZ());
	}
	
	public static MaterialData parseMaterialData(String string) {
		// Accepts "id" or "id:data"; parts after a second colon are ignored.
		String id = "0";
		String data = "0";
		if (string.contains(":")) {
			id = string.split(":")[0];
			data = string.split(":")[1];
		}
		else {
			id = string;
		}
		Material material = null;
		byte dataValue = 0;
		try {
			// A numeric id is tried first; a non-numeric id such as "stone" makes Integer.valueOf
			// throw, and the catch below retries it as the enum name "STONE". An empty or unknown
			// id returns null.
			material = Material.getMaterial(Integer.valueOf(id));
			if (material == null) {
		   		try {
					material = Material.valueOf(id.toUpperCase());
					if (material == null) return null;
		   		}
				catch (Exception e) {
					return null;
				}
			}
		}
		catch (Exception e) {
			try {
				material = Material.valueOf(id.toUpperCase());
				if (material == null) return null;
	   		}
			catch (Exception f) {
				return null;
			}
		}
		try {
			// An unparsable data part becomes 0, and large values wrap through byteValue, so "300"
			// gives 44.
			dataValue = Integer.valueOf(data).byteValue();
		}
		catch (Exception e) {
			dataValue = 0;
		}
		return new MaterialData(material, dataValue);
	}
	
	public static Block[] getRelativeBlocks(Block block, BlockFace... faces) {
		// A null block gives an empty array; otherwise the result follows the order of faces.
		if (block == null) return new Block[0];
		Block[] blocks = new Block[faces.length];
		for (int i = 0; i < blocks.length; i++) {
			blocks[i] = block.getRelative(faces[i]);
		}
		return blocks;
	}
	
	public static void setBlock(Block block, Material material, MaterialData data) {
		setBlock(block, material, data, true);
	}
	
	public static void setBlock(Block block, Material material, MaterialData data, boolean sync) {
		// Only the data byte of data is used; the block type comes from material, and sync is
		// passed as the physics flag.
		block.setTypeIdAndData(material.getId(), data.getData(), sync);
	}
		
	public static void setBlock(Block block, Material material, int data) {
		setBlock(block, material, data, true);
	}
	
	public static void setBlock(Block block, Material material, int data, boolean sync) {	
		// The int is cast to byte, so values above 127 wrap to negatives.
		block.setTypeIdAndData(material.getId(), (byte)data, sync);
	}
	
	public static void setBlockData(Block block, MaterialData data) {
		block.setData(data.getData());
	}
	
	public static void setBlockData(Block block, MaterialData data, boolean applyPhysics) {
		block.setData(data.getData(), applyPhysics);
	}
	
	public static int getPotionAmplifier(PotionEffectType type, Collection<PotionEffect> effects) {
		// Reports the strongest matching amplifier plus one, so 0 means the effect is absent; an
		// effect with amplifier 1 gives 2.
		int amplifier = 0;
		for (PotionEffect effect : effects) {
			boolean sameType;
			if ((sameType = (effect.getType().equals(type)))) {
				if (sameType && (effect.getAmplifier() + 1) > amplifier) amplifier = effect.getAmplifier() + 1;
			}
		}
		return amplifier;
	}
	
	public static SmartList<Chunk> getNeighborChunks(Chunk chunk) {
		SmartList<Chunk> chunks = new SmartList<Chunk>();
		// Only the four edge-adjacent chunks are returned, not the diagonals.
		chunks.add(chunk.getWorld().getChunkAt(chunk.getX()+1, chunk.getZ()));
		chunks.add(chunk.getWorld().getChunkAt(chunk.getX()-1, chunk.getZ()));
		chunks.add(chunk.getWorld().getChunkAt(chunk.getX(), chunk.getZ()+1));
		chunks.add(chunk.getWorld().getChunkAt(chunk.getX(), chunk.getZ()-1));
		return chunks;
	}
	
	/**
	 * Get the six neighbor blocks of a block.
	 * @param block The block
	 * @return The neighbors
	 */
	public static SmartList<Block> getNeighborBlocks(Block block) {
		SmartList<Block> blocks = new SmartList<Block>();
		blocks.add(block.getRelative(BlockFace.UP));
		blocks.add(block.getRelative(BlockFace.DOWN));
		blocks.add(block.getRelative(BlockFace.NORTH));
		blocks.add(block.getRelative(BlockFace.SOUTH));
		blocks.add(block.getRelative(BlockFace.EAST));
		blocks.add(block.getRelative(BlockFace.WEST));
		return blocks;
	}
	
	public static Location findSurface(Location location) {
		// Walks down from the given Y, testing the block just below each height; air, water and
		// lava count as passable. With Y 70, air down to 65 and solid ground at 64, the result has
		// Y 65. The block at the starting height itself is never tested, and null comes back if
		// nothing solid is found above Y 0.
		for (int i = location.getBlockY(); i > 0; i--) {
			Location l = new Location(location.getWorld(), location.getBlockX(), i - 1, location.getBlockZ());
			Material material = l.getBlock().getType();
			if (material.equals(Material.AIR) || material.equals(Material.WATER) || material.equals(Material.STATIONARY_WATER) || material.equals(Material.LAVA) || material.equals(Material.STATIONARY_LAVA)) {
				
			}
			else {
				return new Location(location.getWorld(), location.getBlockX(), i, location.getBlockZ());
			}
		}
		return null;
	}
	
	public static SmartList<Chunk> getChunksInRadius(Chunk chunk, int rad) {
		SmartList<Chunk> list = new SmartList<Chunk>();
		// Covers a square of side 2*rad-1 around the centre chunk: rad 3 gives 5x5 = 25 chunks and
		// rad 1 gives only the centre.
		for (int x = chunk.getX()+1-rad; x < chunk.getX()+rad; x++) {
			for (int z = chunk.getZ()+1-rad; z < chunk.getZ()+rad; z++) {
				list.add(chunk.getWorld().getChunkAt(x, z));
			}
		}
		// For rad below 1 the loops run zero times, so the centre chunk is added here to keep the
		// result non-empty.
		if (rad < 1) list.add(chunk);
		return list;
	}
	
	public static SmartList<Block> getBlocksInRadius(Block block, int rad) {
		SmartList<Block> list = new SmartList<Block>();
		// Same square rule as getChunksInRadius, kept at the block's own Y; rad 2 gives 3x3 = 9
		// blocks.
		for (int x = block.getX()+1-rad; x < block.getX()+rad; x++) {
			for (int z = block.getZ()+1-rad; z < block.getZ()+rad; z++) {
				list.add(block.getWorld().getBlockAt(x, block.getY(), z));
			}
		}
		if (rad < 1) list.add(block);
		return list;
	}

	/**
	 * Raycast to find an entity.
	 * @param entity The entity doing the raycasting
	 * @param range The range in blocks to travel (values below 1 become 1)
	 * @param boxSize The box size for checking (values below 1 become 1)
	 * @return nearby entity
	 */
	public static Entity raycastEntity(Entity entity, double range, double boxSize) {
		if (boxSize < 1D) boxSize = 1D;
		if (range < 1D) range = 1D; 
		// The anonymous StepMover can only read effectively final locals, so the clamped size is
		// copied and the hit is returned through a one-element array.
		final Double clampedBoxSize = boxSize;
		final Entity[] result = new Entity[1];
		// Starts half a block off the entity's location on each axis and follows its facing
		// direction for range with a step of 1.0.
		new StepMover(entity.getLocation().clone().add(0.5D, 0.5D, 0.5D), entity.getLocation().getDirection(), range, 1.0) {
			@Override
			public void onStep(Location location) {
				for (Entity nearby : new NearbyEntityFinder(location, clampedBoxSize).findEntities()) {
					// The caster itself is skipped, so the first other entity found is recorded
					// and stop is called; result[0] stays null when no step finds one.
					if (!entity.equals(nearby)) {
						stop();
						result[0] = nearby;
						break;
					}
				} 
			}
		}.run();
		return result[0];
	}
	
	public static boolean isLookingAt(Entity entity, Entity other, double boxSizeForResolution, double range) {
		// The argument order differs from raycastEntity: range comes second there. Only the first
		// entity hit counts, so a nearer entity in the way makes this false.
		Entity hit = raycastEntity(entity, range, boxSizeForResolution);
		if (hit == null) return false;
		return hit.equals(other);
	}
	
	public static double distanceSquared(Vector v1, Vector v2) {
		return v1.distanceSquared(v2);
	}
	
	//returns the center of the given block
	public static Location getCenter( Block block ){
		
		// Block locations sit at the block's minimum corner, so block (2, 64, -3) gives (2.5,
		// 64.5, -2.5).
		return block.getLocation().clone().add( 0.5, 0.5, 0.5 );
	}
	
}
