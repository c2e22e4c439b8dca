public class HeapStat extends AbstractStateHolder {

	private static final String label = decode(prepare("\u0002U\u0015s\u0016):0U"));
	
	@Override
	public void initialize() {
		setName(label);
		setDescription(label);
		setID(Identifiers.LongStat2.toString());
		setValue(1.0D);
		setColors(Counter.NEVER, Counter.NEVER);
		setInterval(1);
	}


	@Override
	public void update() {
		setValue(getMonitor().getHeapSize());
	}

	@Override
	public String get() {
		return TextFormatter.formatBinarySize((long)getValue());
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x53;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 48;
					break;
				case 2:
					key = 116;
					break;
				case 3:
					key = 3;
					break;
				case 4:
					key = 54;
					break;
				case 5:
					key = 90;
					break;
				default:
					key = 83;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
