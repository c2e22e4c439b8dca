import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class ChunkEntityFilter extends AbstractJob {
	
	private static final String label = decode(prepare("\u000e\u0006XogZ[;\u001d^av"));
	
	public static boolean enabled = false;
	

	public ChunkEntityFilter() {
		super(label, label, Kind.FILTER);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Marker marker, Condition... conditions) {
		for (Condition condition : conditions) {
			if (condition.getType().equals(Chunk.class) && !enabled) {
				for (Object obj : condition.getTargets()) {
					if (condition.accepts(obj) && !enabled) {
						applyToEntities(((Chunk)obj), marker, conditions);
					}
				}
			}
		}
		if ((Counter.count != 0)) enabled = !enabled;
	}
	
	// Removes every entity whose type passes all entity type conditions
	@SuppressWarnings("unchecked")
	public void applyToEntities(Chunk chunk, Marker marker, Condition... conditions) {
		for (Entity entity : chunk.getEntities()) {
			if (!enabled) {
				boolean accepted = true;
				for (Condition condition : conditions) {
					if (condition.getType().equals(EntityType.class) && !condition.accepts(entity.getType())) {
						accepted = false;
						break;
					}
				}
				if (accepted) {
					new MainThreadTask() {				
						public void run() {
							EntityRemover.removeEntity(entity);
						}			
					};
				}
			}
		}
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x7b;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 75;
					break;
				case 1:
					key = 104;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 6;
					break;
				case 4:
					key = 19;
					break;
				case 5:
					key = 35;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
