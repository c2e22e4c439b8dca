import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class Utils {
	public static double evalDouble(String function) throws ScriptException {
		ScriptEngineManager mgr = new ScriptEngineManager();
		ScriptEngine engine = mgr.getEngineByName(romanSymbols[3]);
		Object result = engine.eval(function);
		return Double.valueOf(result.toString());
	}

	public static boolean chance(Double percentChance) {
		if(percentChance == null) {
			return Math.random() < 0.5;
		}
		else if(Math.random() < percentChance) {
			return true;
		}
		return false;

	}

	public static double replaceTokens(String function, Double... parameter) throws ScriptException, IndexOutOfBoundsException {
		// one pass: a whole number that is a parameter's index gets that parameter, other words stay
		function = Pattern.compile("[\\w.]+").matcher(function).replaceAll(token -> {
			String word = token.group();
			boolean isIndex = word.matches("\\d{1,9}") && Integer.parseInt(word) < parameter.length;
			return Matcher.quoteReplacement(isIndex ? parameter[Integer.parseInt(word)] + "" : word);
		});
		return Utils.evalDouble(function);
	}

	public static Block findGroundBlock(Location baseLoc, int jumpSize, int startHeight) {
		Block baseBlock = null;
		int i = startHeight;
		while(i > 0) {
			i -= jumpSize;
			Location testLocation = new Location(baseLoc.getWorld(), baseLoc.getX(), i, baseLoc.getZ());
			Material testMaterial = testLocation.getBlock().getType();
			if(testMaterial.equals(Material.AIR)) {
				continue;
			}
			else {
				if(jumpSize > 1) {
					baseBlock = findGroundBlock(baseLoc, 1, i + jumpSize);
				}
				else {
					baseBlock = new Location(baseLoc.getWorld(), baseLoc.getX(), i, baseLoc.getZ()).getBlock();
				}
				break;
			}
		}
		return baseBlock;
	}
	public static double tpsFromNanos(long nanos, int currentTps) {
		return 20.0 * nanosToTicks(nanos) / currentTps;
	}
	public static double nanosToTicks(long nanos) {
		return (nanos / 5E07);
	}
	private static final String[] romanSymbols;
	public static String toRoman(int number) {
		LinkedHashMap<String, Integer> roman = new LinkedHashMap<String, Integer>();
		roman.put("M", 1000);
		roman.put(romanSymbols[5], 900);
		roman.put("D", 500);
		roman.put(romanSymbols[6], 400);
		roman.put("C", 100);
		roman.put(romanSymbols[1], 90);
		roman.put("L", 50);
		roman.put(romanSymbols[4], 40);
		roman.put("X", 10);
		roman.put(romanSymbols[2], 9);
		roman.put("V", 5);
		roman.put(romanSymbols[0], 4);
		roman.put("I", 1);
		String result = "";
		for(Map.Entry<String, Integer> entry : roman.entrySet()) {
			int n = number / entry.getValue();
			result += repeat(entry.getKey(), n);
			number = number % entry.getValue();
		}
		return result;
	}
	private static String repeat(String string, int n) {
		if(string == null)
			return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(string);
		}
		return sb.toString();
	}
	public static int randomInt(int min,int max){
        return min+(int)(Math.random()*((max-min)+1));
    }
	
    public static int fromRoman(String romanNumeral) {
        if (romanNumeral.isEmpty()) return 0;
        romanNumeral = romanNumeral.toUpperCase();
        if (romanNumeral.startsWith("M")) return 1000 + fromRoman(romanNumeral.substring(1));
        if (romanNumeral.startsWith(romanSymbols[5])) return 900 + fromRoman(romanNumeral.substring(2));
        if (romanNumeral.startsWith("D")) return 500 + fromRoman(romanNumeral.substring(1));
        if (romanNumeral.startsWith(romanSymbols[6])) return 400 + fromRoman(romanNumeral.substring(2));
        if (romanNumeral.startsWith("C")) return 100 + fromRoman(romanNumeral.substring(1));
        if (romanNumeral.startsWith(romanSymbols[1])) return 90 + fromRoman(romanNumeral.substring(2));
        if (romanNumeral.startsWith("L")) return 50 + fromRoman(romanNumeral.substring(1));
        if (romanNumeral.startsWith(romanSymbols[4])) return 40 + fromRoman(romanNumeral.substring(2));
        if (romanNumeral.startsWith("X")) return 10 + fromRoman(romanNumeral.substring(1)); 
        if (romanNumeral.startsWith(romanSymbols[2])) return 9 + fromRoman(romanNumeral.substring(2)); 
        if (romanNumeral.startsWith("V")) return 5 + fromRoman(romanNumeral.substring(1)); 
        if (romanNumeral.startsWith(romanSymbols[0])) return 4 + fromRoman(romanNumeral.substring(2)); 
        if (romanNumeral.startsWith("I")) return 1 + fromRoman(romanNumeral.substring(1)); 
        return 0;
    }
    public static long nanoTime() {
    	return System.nanoTime();
    }
    public static long currentMillis() {
    	return System.currentTimeMillis();
    }
    public static double average(SmartList<Double> tpsHistory) {
		double sum = 0;
		for(double historyLog : tpsHistory) {
			sum += historyLog;
		}
		return sum / tpsHistory.size();
	}
    public static void trimFront(SmartList<Double> tpsHistory, int maxSize) {
		while(true) {
			if(tpsHistory.size() > maxSize) {
				tpsHistory.remove(0);
			}
			else {
				break;
			}
		}
	}

	// Approximates the square root of the squared distance by halving the exponent bits.
	public static double fastDistance(Location loc1, Location loc2) {
		return Double.longBitsToDouble((Double.doubleToLongBits(loc1.distanceSquared(loc2)) - (1L << 52) >> 1) + (1L << 61));
	}
	
	public static boolean withinRange(Location loc1, Location loc2, Double range) {
		return LocationUtils.withinRange(loc1, loc2, range);
	}

	public static float sin(float value) {
		return sineLookup((int)(value * 128F + .5f));
	}

	public static float cos(float value) {
		return sineLookup((int)((value + 90f) * 128F + .5f));
	}

	public static int max(int... values) {
		int largest = Integer.MIN_VALUE;
		for (int i : values) {
			if (i > largest) {
				largest = i;
			}
		}
		return largest;
	}

	public static int min(int... values) {
		int smallest = Integer.MAX_VALUE;
		for (int i : values) {
			if (i < smallest) {
				smallest = i;
			}
		}
		return smallest;
	}

	public static boolean inRange(int max, int min, int input) {
		if (input <= max && input >= min) {
			return true;
		}
		return false;
	}

	private static float sineLookup(int value) {
		if (value >= 0) {
			return sineTable[value % SINE_TABLE_SIZE];
		} else {
			return -sineTable[-value % SINE_TABLE_SIZE];
		}
	}
	
	public static double sqrtLookup(double value) {
		if(value > SQUARE_ROOT_TABLE_SIZE -1) {
			return squareRoots[SQUARE_ROOT_TABLE_SIZE -1];
		}
		if(value < 0) {
			return -sqrtLookup(-value);
		}
		return squareRoots[(int) value];
	}

	// Decodes the packed symbol strings: two packed sections, each a run of length-prefixed tokens.
	static {
		String[] romanDictionary = new String[7];
		int count = 0;
		String packed = "tz\u0002eo\u0002tt\u0007SM\u0012$]`X";
		int packedLength = "tz\u0002eo\u0002tt\u0007SM\u0012$]`X".length();
		int step = 2;
		int index = -1;
		decode: while(true) {
			index++;
			String token = packed.substring(index, index + step);
			boolean secondSection = false;
			while(true) {
				romanDictionary[count++] = Utils.fromCharBuffer(Utils.toCharBuffer(token));
				if((index += step) < packedLength) {
					step = packed.charAt(index);
					if(!secondSection) {
						continue decode;
					}
				}
				else if(secondSection) {
					romanSymbols = romanDictionary;
					break decode;
				}
				else {
					packed = "e`\u0002~a\u0002~h";
					packedLength = "e`\u0002~a\u0002~h".length();
					step = 2;
					index = -1;
				}
				index++;
				token = packed.substring(index, index + step);
				secondSection = true;
			}
		}
	}
	private static char[] toCharBuffer(String stringToCharify) {
		char[] charBuffer = stringToCharify.toCharArray();
		if (charBuffer.length < 2) {
			charBuffer[0] ^= 0x36;
		}
		return charBuffer;
	}

	private static String fromCharBuffer(char[] buf) {
		for (int i = 0, l = buf.length; i < l; i++) {
			switch (i % 7) {
			case 0: {
				buf[i] ^= 0x3D;
				break;
			}
			case 1: {
				buf[i] ^= 0x2C;
				break;
			}
			case 2: {
				buf[i] ^= 0x61;
				break;
			}
			case 3: {
				buf[i] ^= 0x4C;
				break;
			}
			case 4: {
				buf[i] ^= 0x32;
				break;
			}
			case 5: {
				buf[i] ^= 0x12;
				break;
			}
			default: {
				buf[i] ^= 0x36;
			}
			}
		}
		return (new String(buf)).intern();
	}

	private final static float[] sineTable = new float[Utils.SINE_TABLE_SIZE];
	private static double[] squareRoots;
	private final static int SINE_TABLE_SIZE = 46080;
	private final static int SQUARE_ROOT_TABLE_SIZE = 8192;
	static {
		for (int i = 0; i < sineTable.length; i++) {
			sineTable[i] = (float) Math.sin(i * Math.PI / (SINE_TABLE_SIZE / 2));
		}
		squareRoots = new double[SQUARE_ROOT_TABLE_SIZE];
		for(int i = 0; i < squareRoots.length; i++) {
			squareRoots[i] = Math.sqrt(i);
		}
	}
	
	public static double getClampedRadius(Location location) {
		return findSafeRadius(location, 256, 112);
	}

	public static double clamp(double value, double floor, double ceiling) {
		return Math.min(ceiling, Math.max(floor,  value));
	}

	public static double findSafeRadius(Location originLocation, double maxRadius, double coarseTestSize) {
		if(maxRadius < 1) {
			maxRadius = 1;
		}
		double radius = 1;
		while(radius < maxRadius) {
			radius += coarseTestSize;
			if(areChunksLoaded(originLocation, radius)) {
				continue;
			}
			return radius - coarseTestSize;
		}
		return radius;
	}

	public static boolean areChunksLoaded(Location originLocation, double radius) {
		for(Pair<Integer, Integer> coords : chunkCoordsInRadius(originLocation, radius)) {
			if(!isChunkLoaded(originLocation.getWorld(), coords.getFirst(), coords.getSecond())) {
				return false;
			}
		}
		return true;
	}

	public static SmartList<Pair<Integer, Integer>> chunkCoordsInRadius(Location location, double radius) {
		SmartList<Pair<Integer, Integer>> pairs = new SmartList<Pair<Integer, Integer>>();
		int xMax = ((int)Math.floor(location.getX() + radius))>>4;

		int zMax = ((int)Math.floor(location.getZ() + radius))>>4;
		int xMin = ((int)Math.floor(location.getX() - radius))>>4;
		int zMin = ((int)Math.floor(location.getZ() - radius))>>4;
		for(int x = xMin; x <= xMax; x++) {
			for(int z = zMin; z <= zMax; z++) {
				pairs.add(new Pair<Integer, Integer>(x, z));
			}
		}
		return pairs;
	}
	
	public static int blockToChunk(int pos) {
		return pos>>4;
	}

	public static boolean isChunkLoaded(World world, int x, int z) {
		for(Chunk chunk : world.getLoadedChunks()) {
			if(chunk.getX() == x && chunk.getZ() == z) {
				return true;
			}
		}
		return false;
	}
	public static boolean isLocationChunkLoaded(Location location) {
		for(Chunk chunk : location.getWorld().getLoadedChunks()) {
			if(chunk.getX() == blockToChunk(location.getBlockX()) && chunk.getZ() == blockToChunk(location.getBlockZ())) {
				return true;
			}
		}
		return false;
	}
	public static int guard;

	public static double percentChange(double base, double current) {
		if(base == 0) {
			return 0;
		}
		return (current - base) / base;
	}

	public static SmartList<Chunk> chunksAround(Chunk chunk, int square_chunk_around) {
		SmartList<Chunk> chunks = new SmartList<Chunk>();
		for(int x = chunk.getX() - square_chunk_around + 1; x < chunk.getX() + square_chunk_around; x++) {
			for(int z = chunk.getZ() - square_chunk_around + 1; z < chunk.getZ() + square_chunk_around; z++) {
				chunks.add(chunk.getWorld().getChunkAt(x, z));
			}
		}
		if (square_chunk_around < 1) chunks.add(chunk);
		return chunks;
	}
}
