/*
 * Checks the world-facing helpers against the running server: vector scaling, rotation, yaw and
 * pitch turns and block-face rounding, step walking and entity ray casts, block neighbours, chunk
 * maths, material parsing, surface search, inventory counting, chunk collections, and the packet
 * helpers whose output each player's shown list records. Players are joined once and reused, and
 * shown-list marks let a test read only what it sent. The delayed-message test waits the server
 * through the delay, then turns on quiet mode and takes every player offline.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class UtilityWorldTest extends ServerTest {

    static void near(Vector expected, Vector actual) {
        assertTrue(expected.distance(actual) < 1e-3, expected + " but was " + actual);
    }

    /**
     * Copies shown first, so the sublist holds only what came after mark and is not touched by
     * later messages.
     */
    static List<String> since(CraftPlayer player, int mark) {
        List<String> shown = new ArrayList<>(player.shown);
        return shown.subList(mark, shown.size());
    }

    /**
     * Joins through the console only when the name is not online, so the same player serves
     * several tests.
     */
    static CraftPlayer player(String name) {
        if (server.getPlayer(name) == null) {
            server.console("join " + name);
        }
        return server.getPlayer(name);
    }

    @Test
    void vectorsScaleRotateAndTurn() {
        near(new Vector(1, 2, 3), VectorMath.scaleByAxis(Axis.X, new Vector(2, 4, 6), 1));
        near(new Vector(1, 2, 3), VectorMath.scaleByAxis(Axis.Y, new Vector(2, 4, 6), 2));
        near(new Vector(1, 1, 0), VectorMath.scaleByZ(new Vector(1, 1, 0), 5));
        Vector v = new Vector(1, 2, 3);
        // Quarter turns on (1, 2, 3): about x, y becomes -z and z becomes y; about y, x becomes -z
        // and z becomes x; about z, x becomes y and y becomes -x.
        near(new Vector(1, -3, 2), VectorMath.rotateAboutX(v));
        near(new Vector(-3, 2, 1), VectorMath.rotateAboutY(v));
        near(new Vector(2, -1, 3), VectorMath.rotateAboutZ(v));
        near(v, VectorMath.rotateAboutXInverse(VectorMath.rotateAboutX(v)));
        near(v, VectorMath.rotateAboutYInverse(VectorMath.rotateAboutY(v)));
        near(v, VectorMath.rotateAboutZInverse(VectorMath.rotateAboutZ(v)));
        // right-handed, rounded to four decimals
        near(new Vector(0, 0, -1), VectorMath.rotateAroundAxis(new Vector(1, 0, 0), new Vector(0, 1, 0), 90));
        // cos 30° is 0.8660254…; rounded to four places it is 0.866 exactly, which lets an exact
        // equality hold.
        assertEquals(0.866, VectorMath.rotateAroundAxis(new Vector(1, 0, 0), new Vector(0, 0, 1), 30).getX());
        World world = Bukkit.getWorld("world");
        // From (1, 5, 1) to (4, 5, 5) is (3, 0, 4), length 5, so the unit vector is (0.6, 0, 0.8).
        near(new Vector(0.6, 0, 0.8), VectorMath.directionTo(new Location(world, 1, 5, 1), new Location(world, 4, 5, 5)));
        Vector south = new Vector(0, 0, 1);
        // From south (+z), taking 90 from the yaw points to +x and adding 90 points to -x.
        near(new Vector(1, 0, 0), VectorMath.subtractYaw(south, 90));
        near(new Vector(-1, 0, 0), VectorMath.addYaw(south, 90));
        // The result is unit length though the input is √2 long: the yaw turns half round and the
        // downward slope is kept.
        near(new Vector(0, -Math.sqrt(0.5), -Math.sqrt(0.5)), VectorMath.subtractYaw(new Vector(0, -1, 1), 180));
        // the yaw turns, the pitch of an upward vector goes back as it came
        Vector up = new Vector(0, 0.5, Math.sqrt(0.75));
        near(up, VectorMath.subtractYaw(up, 0));
        near(new Vector(-Math.sqrt(0.75), 0.5, 0), VectorMath.addYaw(up, 90));
        // pitchDown by 30° gives y = sin 30° = 0.5 and z = cos 30°; pitchUp gives the same with y
        // negated.
        near(new Vector(0, 0.5, Math.sqrt(0.75)), VectorMath.pitchDown(south, 30));
        // 120° lies past vertical; the result stops at (0, 1, 0) rather than tipping backwards.
        near(new Vector(0, 1, 0), VectorMath.pitchDown(south, 120));
        near(new Vector(0, -0.5, Math.sqrt(0.75)), VectorMath.pitchUp(south, 30));
        // Each component becomes -1, 0 or 1: 0.9 gives 1, 0.1 gives 0 and -0.5 gives -1.
        near(new Vector(1, 0, -1), VectorMath.quantizeDirection(new Vector(0.9, 0.1, -0.5)));
        assertEquals(List.of(BlockFace.NORTH, BlockFace.EAST), VectorMath.adjacentFaces(BlockFace.NORTH_EAST));
        // A face of three parts lists each part in order, so WEST appears twice.
        assertEquals(List.of(BlockFace.WEST, BlockFace.WEST, BlockFace.SOUTH),
                VectorMath.adjacentFaces(BlockFace.WEST_SOUTH_WEST));
        SmartList<Vector> moved = VectorMath.translateAll(new Vector(1, 1, 1),
                new SmartList<>(new Vector[] {new Vector(), new Vector(1, 2, 3)}));
        assertEquals(List.of(new Vector(1, 1, 1), new Vector(2, 3, 4)), moved);
        Entity cow = world.spawnEntity(new Location(world, 0, 5, 0), EntityType.COW);
        VectorMath.push(cow, new Vector(0, 1, 0));
        VectorMath.pushScaled(cow, new Vector(1, 0, 0), 2);
        // push adds its vector to the velocity and pushScaled adds it times 2: (0, 1, 0) + (2, 0,
        // 0).
        near(new Vector(2, 1, 0), cow.getVelocity());
        cow.remove();
    }

    @Test
    void theNearestFaceOfADiagonalIsThatDiagonal() {
        // (1, 0, 1) is south-east, +x being east and +z south; the small y of (-1, 0.2, 1) does
        // not change the answer.
        assertEquals(BlockFace.SOUTH_EAST, VectorMath.nearestBlockFace(new Vector(1, 0, 1)));
        assertEquals(BlockFace.NORTH_EAST, VectorMath.nearestBlockFace(new Vector(3, 0, -2.5)));
        assertEquals(BlockFace.SOUTH_WEST, VectorMath.nearestBlockFace(new Vector(-1, 0.2, 1)));
        // (1, 0, 0.3) is about 17° from east, closer to east than to the 45° diagonal.
        assertEquals(BlockFace.EAST, VectorMath.nearestBlockFace(new Vector(1, 0, 0.3)));
    }

    @Test
    void stepsAndRaysFindWhatIsAhead() {
        List<Location> steps = new ArrayList<>();
        // Steps land at z 1, 2 and 3: the start is not reported and the length-2 direction does
        // not make steps of 2.
        new StepMover(new Location(null, 0, 0, 0), new Vector(0, 0, 2), 3.0, 1.0) {
            @Override
            public void onStep(Location at) {
                steps.add(at);
            }
        }.run();
        assertEquals(List.of(new Location(null, 0, 0, 1), new Location(null, 0, 0, 2), new Location(null, 0, 0, 3)), steps);

        World world = new World("ray");
        // facing south (yaw 0): a cow behind, a zombie 8 blocks ahead
        LivingEntity looker = (LivingEntity) world.spawnEntity(new Location(world, 0.5, 5, 0.5), EntityType.ZOMBIE);
        Entity behind = world.spawnEntity(new Location(world, 0.5, 5, -6), EntityType.COW);
        Entity ahead = world.spawnEntity(new Location(world, 0.5, 5, 8.5), EntityType.ZOMBIE);
        // The zombie 8 blocks ahead is hit within range 20 but not within 5.
        assertEquals(ahead, BlockUtil.raycastEntity(looker, 20, 1));
        assertNull(BlockUtil.raycastEntity(looker, 5, 1));
        // box size 1, range 20: the cow behind is out of the box
        assertTrue(BlockUtil.isLookingAt(looker, ahead, 1, 20));
        assertFalse(BlockUtil.isLookingAt(looker, behind, 1, 20));

        assertEquals(Direction.S, Direction.fromPlayerView(player("Steve")));
        assertEquals(Direction.W, Direction.E.opposite());
        for (byte b = 0; b < 6; b++) {
            assertEquals(b, Direction.fromByte(b).byteValue());
        }
        assertNull(Direction.fromByte((byte) 6));
    }

    @Test
    void blocksChunksAndInventories() {
        World world = Bukkit.getWorld("world");
        Block grass = world.getBlockAt(0, 4, 0);
        // Neighbours come up, down, north (-z), south (+z), east (+x), west (-x), in that order.
        assertEquals(List.of(world.getBlockAt(0, 5, 0), world.getBlockAt(0, 3, 0), world.getBlockAt(0, 4, -1),
                world.getBlockAt(0, 4, 1), world.getBlockAt(1, 4, 0), world.getBlockAt(-1, 4, 0)),
                BlockUtil.getNeighborBlocks(grass));
        // Grass at y 4 has air above it, while the block at y 2 has no transparent neighbour.
        assertTrue(BlockUtil.hasTransparentNeighbor(grass));
        assertFalse(BlockUtil.hasTransparentNeighbor(world.getBlockAt(0, 2, 0)));
        Block b = world.getBlockAt(-1, 4, 17);
        // Chunk-local coordinates wrap negatives: x -1 is 15 in its chunk, and z 17 is 1.
        assertEquals(15, BlockUtil.getChunkLocalX(b));
        assertEquals(1, BlockUtil.getChunkLocalZ(b));
        // Without y, |1| + |-2| = 3; with y its 5 is added, giving 8.
        assertEquals(3, BlockUtil.manhattanDistance(new Location(world, 0, 0, 0), new Location(world, 1, 5, -2), false));
        assertEquals(8, BlockUtil.manhattanDistance(world.getBlockAt(0, 0, 0), world.getBlockAt(1, 5, -2), true));
        assertEquals(9, new HashSet<>(BlockUtil.getChunksInRadius(world.getChunkAt(0, 0), 2)).size());
        assertEquals(9, new HashSet<>(BlockUtil.getBlocksInRadius(grass, 2)).size());
        assertEquals(16 * 256 * 16, BlockUtil.getChunkBlocks(world.getChunkAt(1, 1)).size());
        assertEquals(new Location(world, 1.5, 2.5, 3.5), BlockUtil.getCenter(world.getBlockAt(1, 2, 3)));

        // id:data form gives wool with data 14; a bare id or a name works too, bad data falls back
        // to 0 and an unknown name gives null.
        MaterialData red = BlockUtil.parseMaterialData("35:14");
        assertEquals(Material.WOOL, red.getItemType());
        assertEquals(14, red.getData());
        assertEquals(Material.STONE, BlockUtil.parseMaterialData("1").getItemType());
        assertEquals(Material.STONE, BlockUtil.parseMaterialData("stone").getItemType());
        assertEquals(0, BlockUtil.parseMaterialData("wool:x").getData());
        assertNull(BlockUtil.parseMaterialData("nothing"));

        // Both results are the block above the top solid one: y 5 over the grass at 4, and the
        // water at y 10 over the stone at 9.
        assertEquals(new Location(world, 5, 5, 5), BlockUtil.findSurface(new Location(world, 5, 50, 5)));
        world.getBlockAt(6, 9, 6).setType(Material.STONE);
        world.getBlockAt(6, 10, 6).setType(Material.WATER);
        assertEquals(new Location(world, 6, 10, 6), BlockUtil.findSurface(new Location(world, 6, 50, 6)));

        CraftPlayer alex = player("Alex");
        // Ten red wool and five plain; counting by red data sees only the ten, and removing 4
        // leaves 6.
        alex.getInventory().addItem(new ItemStack(Material.WOOL, 10, (short) 14), new ItemStack(Material.WOOL, 5));
        assertEquals(10, BlockUtil.countItems(alex, red));
        assertFalse(BlockUtil.hasItems(alex, red, 11));
        BlockUtil.removeItems(alex, red, 4);
        assertEquals(6, BlockUtil.countItems(alex, red));

        assertTrue(WorldUtils.hasWorld("world") && !WorldUtils.hasWorld("nowhere"));
        assertTrue(WorldUtils.getWorlds().contains(world));
        World small = new World("small");
        small.getChunkAt(0, 0);
        small.getChunkAt(0, 1);
        ChunkTracker tracker = new ChunkTracker(small);
        tracker.addChunk(small.getChunkAt(0, 0));
        tracker.addChunk(small.getChunkAt(5, 5));
        assertEquals(3, tracker.getChunks().size());
        ChunkCache cache = new ChunkCache();
        cache.addWithRadius(small.getChunkAt(0, 0), 2);
        assertEquals(9, cache.getTargets().size());
        cache.addLoaded(small);
        assertEquals(new HashSet<>(List.of(small.getLoadedChunks())), cache.getTargets());
    }

    @Test
    void nmsBridgeAndMenuEntryShowPackets() {
        CraftPlayer steve = player("Steve");
        int mark = steve.shown.size();
        NmsBridge.sendChatMessage(steve, "hello");
        NmsBridge.sendTimedTitle(steve, 1, 2, 3, "&aHi %player%", "below");
        NmsBridge.sendHeaderFooter(steve, "top %player%", "&lbottom");
        new MenuEntry("Menu", "pick", "bar text", 4, 6, 5).send(steve);
        // Chat goes out as an action bar, %player% becomes the name and & codes become §;
        // MenuEntry's 4, 6, 5 come out as times 4 5 6, its argument order differing from the
        // packet's.
        assertEquals(List.of("action bar: hello", "times: 1 2 3", "title: §aHi Steve", "subtitle: below",
                "header: top Steve", "footer: §lbottom", "times: 4 5 6", "title: Menu", "subtitle: pick",
                "action bar: bar text"), since(steve, mark));
        // no action, no action bar
        mark = steve.shown.size();
        new MenuEntry("Shop", "buy", 1, 3, 2).send(steve);
        assertEquals(List.of("times: 1 2 3", "title: Shop", "subtitle: buy"), since(steve, mark));

        steve.getHandle().ping = 42;
        assertEquals(42, NmsBridge.getPing(steve));
        Entity horse = steve.getWorld().spawnEntity(steve.getLocation(), EntityType.PIG);
        NmsBridge.sendEntityLinkPacket(steve, steve, horse);
        assertEquals("link: " + steve.getEntityId() + " to " + horse.getEntityId(), lastShown(steve.shown));
        horse.remove();
    }

    @Test
    void delayedMessagesStayUntilTheirDelayEnds() {
        CraftPlayer steve = player("Steve");
        CraftPlayer bob = player("Bob");
        // shown again before an action bar fades (60 ticks), cleared after the delay
        NmsBridge.sendDelayedMessage(steve, "wait", 125);
        assertEquals("action bar: wait", lastShown(steve.shown));
        server.waitTicks(5);
        NmsBridge.sendChatMessage(steve, "other");
        server.waitTicks(65);
        // At tick 70 wait is again the last thing shown, though other was sent at tick 5.
        assertEquals("action bar: wait", lastShown(steve.shown));
        server.waitTicks(60);
        // At tick 130, past the delay of 125, an empty action bar clears it.
        assertEquals("action bar: ", lastShown(steve.shown));

        NmsBridge.broadcastMessage("all");
        assertEquals("action bar: all", lastShown(steve.shown));
        assertEquals("action bar: all", lastShown(bob.shown));
        NmsBridge.broadcastDelayedMessage("soon", 3);
        server.waitTicks(6);
        // After 6 ticks, past the delay of 3, Bob's last two lines are the message and its
        // clearing.
        assertEquals(List.of("action bar: soon", "action bar: "), bob.shown.subList(bob.shown.size() - 2, bob.shown.size()));

        // quiet mode: a short delay ends, and a broadcast reaches nobody when nobody is online
        NmsBridge.quiet = true;
        try {
            // Preemptive: the call runs on another thread and fails the test if it takes over five
            // seconds.
            assertTimeoutPreemptively(Duration.ofSeconds(5), () -> NmsBridge.sendDelayedMessage(bob, "hush", 30));
            for (Player player : List.copyOf(Bukkit.getOnlinePlayers())) {
                server.console("quit " + player.getName());
            }
            NmsBridge.broadcastMessage("nobody");
        } finally {
            // quiet is static, so it is reset even when an assert fails.
            NmsBridge.quiet = false;
        }
    }
}
