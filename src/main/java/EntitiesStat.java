public class EntitiesStat extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName(strings[0]);
		setDescription(strings[1]);
		setID(Identifiers.Task2.toString());
		setValue(0.0D);
		setColors(Counter.ALWAYS, Counter.ALWAYS);
		setInterval(1);
	}

	@Override
	public void update() {
		setValue(getMonitor().getEntityCount());
	}

	@Override
	public String get() {
		return "Entities " + TextFormatter.formatGroupedInt((int)getValue());
	}
	
	private static final String[] strings;

	// Decodes the packed, length-prefixed string table
	static {
		String[] decoded = new String[2];
		int index = 0;
		String packed = "\u001a.\n;)\u0016\u000b/\n31lY=a\u00174edP\"a\u000957iX=";
		int length = "\u001a.\n;)\u0016\u000b/\n31lY=a\u00174edP\"a\u000957iX=".length();
		char partLength = '\u0005';
		int pos = -1;
		while (true) {
			pos++;
			decoded[index++] = decode(prepare(packed.substring(pos, pos + partLength)));
			if ((pos += partLength) >= length) {
				break;
			}
			partLength = packed.charAt(pos);
		}
		strings = decoded;
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 65;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 90;
					break;
				case 4:
					key = 69;
					break;
				case 5:
					key = 5;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
