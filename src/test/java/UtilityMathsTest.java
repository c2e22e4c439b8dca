/*
 * Checks the maths helpers: expression evaluation and token replacement, square-root lookup,
 * clamping, distances, chunk lists around a point, ground search in the server's world, random
 * ranges, Roman numerals, wrapping values and the item helpers. Chunk and ground cases read the
 * running server's world; the rest work on plain values.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class UtilityMathsTest extends ServerTest {

    /**
     * Turns each pair into "first second" so chunk lists compare as strings in their listed order.
     */
    static List<String> pairs(SmartList<Pair<Integer, Integer>> pairs) {
        return pairs.stream().map(p -> p.getFirst() + " " + p.getSecond()).toList();
    }

    @Test
    void mathsComputesTablesScriptsAndChunks() throws Exception {
        // Precedence holds: 3 * 4 first, then + 2, giving 14.
        assertEquals(14.0, Utils.evalDouble("2 + 3 * 4"));
        // Each single digit is an index into the values: 0 is 3 and 1 is 4, while 2 has no value
        // and stays, so 3 * 2 + 4 = 10.
        assertEquals(10.0, Utils.replaceTokens("0 * 2 + 1", 3.0, 4.0));
        // one pass: the values put in and the digits of other numbers are not replaced again
        assertEquals(3.0, Utils.replaceTokens("0 + 1", 1.0, 2.0));
        // 5 * 10 = 50: the 0 inside 10 is not taken as a token.
        assertEquals(50.0, Utils.replaceTokens("0 * 10", 5.0));
        assertEquals(0.5, Utils.sin(30), 1e-3);
        assertEquals(-1, Utils.sin(-90), 1e-3);
        assertEquals(0.5, Utils.cos(60), 1e-3);
        assertEquals(4, Utils.sqrtLookup(16));
        // A negative input gives the negated root of its size, and 1e6 comes back as the root of
        // 8191, its cap.
        assertEquals(-3, Utils.sqrtLookup(-9));
        assertEquals(Math.sqrt(8191), Utils.sqrtLookup(1e6));
        assertEquals(3, Utils.clamp(5, 0, 3));
        assertEquals(0, Utils.clamp(-1, 0, 3));
        assertTrue(Utils.inRange(5, 1, 3) && !Utils.inRange(5, 1, 7));
        Location origin = new Location(null, 0, 0, 0);
        // Exact along one axis; the 3-4-5 case only has to land within 0.2 of 5.
        assertEquals(4, Utils.fastDistance(origin, new Location(null, 4, 0, 0)));
        assertEquals(5, Utils.fastDistance(origin, new Location(null, 3, 4, 0)), 0.2);

        // a radius inside one chunk covers that chunk; every chunk the radius reaches is listed
        assertEquals(List.of("0 0"), pairs(Utils.chunkCoordsInRadius(new Location(null, 8, 0, 8), 4)));
        // Radius 16 from the origin spans blocks -16..16, so chunks -1..1 on each axis, listed by
        // x and then by z.
        assertEquals(List.of("-1 -1", "-1 0", "-1 1", "0 -1", "0 0", "0 1", "1 -1", "1 0", "1 1"),
                pairs(Utils.chunkCoordsInRadius(origin, 16)));
        // -0.5 lies in chunk -1
        assertEquals(List.of("-1 -1", "-1 0", "0 -1", "0 0"), pairs(Utils.chunkCoordsInRadius(new Location(null, 0.5, 0, 0.5), 1)));
        World world = Bukkit.getWorld("world");
        // chunks -2..2, blocks -32..47, are loaded: radius 17 fits, 33 does not
        assertEquals(17, Utils.findSafeRadius(new Location(world, 0, 5, 0), 256, 16));
        // A radius of 2 here gives a 3 × 3 square, corners included, as the contains check shows.
        Set<Object> around = new HashSet<>(Utils.chunksAround(world.getChunkAt(0, 0), 2));
        assertEquals(9, around.size());
        assertTrue(around.contains(world.getChunkAt(-1, 1)) && around.contains(world.getChunkAt(1, -1)));
        // Ground at (3, 3) is first found at y 4; once stone is set at y 30 the answer moves up to
        // 30.
        assertEquals(4, Utils.findGroundBlock(new Location(world, 3, 0, 3), 7, 100).getY());
        world.getBlockAt(3, 30, 3).setType(Material.STONE);
        assertEquals(30, Utils.findGroundBlock(new Location(world, 3, 0, 3), 7, 100).getY());

        RandomRange range = new RandomRange(1, 3);
        Set<Integer> seen = new HashSet<>();
        // 300 draws make all three values near certain to appear, showing both ends are inclusive.
        for (int i = 0; i < 300; i++) {
            seen.add(range.randomInt());
        }
        assertEquals(Set.of(1, 2, 3), seen);
        assertTrue(range.containsInt(3) && !range.containsInt(4));
        RandomRange negative = new RandomRange(-3, -1);
        RandomRange real = new RandomRange(1.0, 3.0);
        seen.clear();
        for (int i = 0; i < 300; i++) {
            seen.add(negative.randomInt());
            assertTrue(real.containsDouble(real.randomDouble()));
        }
        assertEquals(Set.of(-3, -2, -1), seen);
        assertEquals(3, new HalfValue(7).halfAsInt());
        assertEquals(3.5, new HalfValue(7).halfAsDouble());
        // Levels are clamped to 0..7: 9 gives 7 and -1 gives 0.
        assertEquals(7, new Level((byte) 9).getLevel());
        assertEquals(0, new Level((byte) -1).getLevel());
        MutableFloat f = new MutableFloat(1.5f);
        f.add(2);
        f.subtract(0.5f);
        assertEquals(3f, f.get());
    }

    @Test
    void romanNumeralsAtTheirEdges() {
        // Zero has no numeral and gives the empty string; the lines after cover every subtractive
        // pair.
        assertEquals("", Utils.toRoman(0));
        assertEquals("IV", Utils.toRoman(4));
        assertEquals("IX", Utils.toRoman(9));
        assertEquals("XL", Utils.toRoman(40));
        assertEquals("XC", Utils.toRoman(90));
        assertEquals("CD", Utils.toRoman(400));
        assertEquals("CM", Utils.toRoman(900));
        assertEquals("MCMXCIV", Utils.toRoman(1994));
        assertEquals("MMMCMXCIX", Utils.toRoman(3999));
        for (int i = 1; i <= 3999; i++) {
            assertEquals(i, Utils.fromRoman(Utils.toRoman(i)));
        }
        // Lower case is read too, and the empty string reads as 0.
        assertEquals(1994, Utils.fromRoman("mcmxciv"));
        assertEquals(0, Utils.fromRoman(""));
    }

    @Test
    void negativeValuesWrapIntoRange() {
        ModularDouble angle = new ModularDouble(360);
        // -30 wraps to 330; adding 40 gives 370, wrapped to 10; taking 20 gives -10, wrapped to
        // 350.
        assertEquals(330, angle.set(-30).get());
        assertEquals(10, angle.add(40).get());
        assertEquals(350, angle.subtract(20).get());
        assertEquals(0, angle.set(-360).get());
        assertEquals(330, angle.set(-390).get());
        WrappingCounter counter = new WrappingCounter(10);
        // -3 becomes 7; 7 + 5 = 12 wraps to 2; 2 - 3 = -1 wraps to 9.
        assertEquals(7, counter.setValue(-3).get());
        assertEquals(2, counter.add(5).get());
        assertEquals(9, counter.subtract(3).get());
        // Lowering the bound rewraps the held value: 9 mod 4 = 1.
        counter.setMax(4);
        assertEquals(1, counter.get());
    }

    /**
     * With a null name the meta is left untouched; otherwise the item gets the name and the lore
     * lines one and two.
     */
    static ItemStack named(Material material, int amount, int data, String name) {
        ItemStack item = new ItemStack(material, amount, (short) data);
        if (name != null) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(name);
            meta.setLore(List.of("one", "two"));
            item.setItemMeta(meta);
        }
        return item;
    }

    @Test
    void itemsAreComparedAndWornDown() {
        ItemStack sword = named(Material.DIAMOND_SWORD, 1, 0, "Blade");
        ItemStack wool = new ItemStack(Material.WOOL, 10, (short) 14);
        assertFalse(ItemUtils.isPresent(null) || ItemUtils.isPresent(new ItemStack(Material.AIR)));
        assertTrue(ItemUtils.hasMaterial(sword, Material.DIAMOND_SWORD));
        assertTrue(ItemUtils.hasMaterialDataInt(wool, Material.WOOL, 14));
        assertFalse(ItemUtils.hasMaterialData(wool, Material.WOOL, (byte) 13));
        assertEquals(14, ItemUtils.getMaterialData(wool).getData());
        assertTrue(ItemUtils.hasDisplayName(sword, "Blade") && !ItemUtils.hasDisplayName(wool));
        assertTrue(ItemUtils.hasLore(sword, List.of("one", "two")));
        assertFalse(ItemUtils.hasLore(sword, List.of("one")));
        sword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
        assertTrue(ItemUtils.hasEnchantmentLevel(sword, Enchantment.DURABILITY, 3));
        assertFalse(ItemUtils.hasEnchantmentLevel(sword, Enchantment.DURABILITY, 2));
        assertFalse(ItemUtils.hasEnchantment(sword, Enchantment.DIG_SPEED) || ItemUtils.hasAnyEnchantment(wool));

        assertEquals(1.0, ItemUtils.getDurabilityFraction(sword));
        // Damage is max × (1 - fraction): 1561 × 0.75 = 1170.75, held as 1170.
        ItemUtils.setDurabilityFraction(sword, 0.25);
        assertEquals(1170, sword.getDurability());
        assertEquals(1 - 1170 / 1561.0, ItemUtils.getDurabilityFraction(sword));
        // A fraction above 1 ends at zero damage, and 5000 damage stops at 1561, the maximum the
        // asserts use, which counts as broken.
        ItemUtils.setDurabilityFraction(sword, 2);
        assertEquals(0, sword.getDurability());
        ItemUtils.damageItem(sword, 5000);
        assertEquals(1561, sword.getDurability());
        assertTrue(ItemUtils.isBroken(sword));
        // wool's data is its colour, not wear
        assertFalse(ItemUtils.isDamageable(wool));
        // Setting a fraction on a non-damageable item leaves its data at 14.
        ItemUtils.setDurabilityFraction(wool, 0.5);
        assertEquals(14, wool.getDurability());

        // Amounts count: 10 with 54 makes 64 and is similar, 10 with 55 makes 65 and is not.
        assertTrue(ItemUtils.isSimilar(wool, new ItemStack(Material.WOOL, 54, (short) 14)));
        assertFalse(ItemUtils.isSimilar(wool, new ItemStack(Material.WOOL, 55, (short) 14)));
        assertFalse(ItemUtils.isSimilar(wool, new ItemStack(Material.WOOL, 1, (short) 13)));
        assertFalse(ItemUtils.isSimilar(wool, named(Material.WOOL, 1, 14, "Red")));
        assertTrue(ItemUtils.isSimilar(named(Material.WOOL, 1, 14, "Red"), named(Material.WOOL, 1, 14, "Red")));
        // meta without a name, or without lore, answers null for it: two missing ones are equal
        ItemStack lore = named(Material.STONE, 1, 0, null);
        ItemMeta meta = lore.getItemMeta();
        meta.setLore(List.of("only lore"));
        lore.setItemMeta(meta);
        ItemStack name = named(Material.STONE, 1, 0, null);
        meta = name.getItemMeta();
        meta.setDisplayName("only name");
        name.setItemMeta(meta);
        assertTrue(ItemUtils.isSimilar(lore, lore.clone()) && ItemUtils.isSimilar(name, name.clone()));
        // Lore alone against a name alone differs, though each matches its own clone.
        assertFalse(ItemUtils.isSimilar(lore, name));
    }
}
