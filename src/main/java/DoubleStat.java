public class DoubleStat extends AbstractStateHolder {

	@Override
	public void initialize() {
		setName(strings[0]);
		setDescription(strings[0]);
		setID(Identifiers.DoubleStat.toString());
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
		return this.strings[1] + TextFormatter.formatBinarySize((long)getValue());
	}
	
	private static final String[] strings;

	// Decodes the packed, length-prefixed string table
	static {
		String[] decoded = new String[2];
		int index = 0;
		String packed = "2\u000e_\r7\u007f\u0000\u000b\u0003WB\u000fPm_\u0003S\u0011etE\u000c\u000e@\u0014 b\u0003\u0010\r\u0012";
		int length = "2\u000e_\r7\u007f\u0000\u000b\u0003WB\u000fPm_\u0003S\u0011etE\u000c\u000e@\u0014 b\u0003\u0010\r\u0012"
				.length();
		char partLength = '\u001b';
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
			chars[0] ^= 0x20;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
				case 0:
					key = 127;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 98;
					break;
				case 4:
					key = 69;
					break;
				case 5:
					key = 6;
					break;
				default:
					key = 32;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
