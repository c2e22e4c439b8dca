public class RamPlaceholder extends AbstractStateHolder {

    private static final String[] LABELS;

    // Decodes the string table
    static {
        String[] decoded = new String[3];
        int count = 0;
        String encoded = "\u000b+\u001c\u0019EeC>\u000f\u0005|J\u0003x}(\u0011\u000f0I\u0010\u007fLy\u001f\"\\\u001c6K7J!\\BuG7\u001eqVV6V1\u000fqQUwRy\u00198CU";
        int length = "\u000b+\u001c\u0019EeC>\u000f\u0005|J\u0003x}(\u0011\u000f0I\u0010\u007fLy\u001f\"\\\u001c6K7J!\\BuG7\u001eqVV6V1\u000fqQUwRy\u00198CU".length();
        char size = '\t';
        int offset = -1;
        while (true) {
            offset++;
            String value = decodeString(decodeChars(encoded.substring(offset, offset + size)));
            decoded[count++] = value;
            if ((offset += size) >= length) {
                break;
            }
            size = encoded.charAt(offset);
        }
        LABELS = decoded;
    }

    @Override
    public void initialize() {
        setName(LABELS[0]);
        setDescription(LABELS[2]);
        setID(Identifiers.RAM.toString());
        setValue(1.0);
        setColors(Counter.RAM_THRESHOLD, Counter.RAM_THRESHOLD);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getSmoothedSample());
    }

    @Override
    public String get() {
        return TextFormatter.formatDecimal(getValue(), 0) + LABELS[1];
    }

    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x22;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 57;
                    break;
                case 4:
                    key = 48;
                    break;
                case 5:
                    key = 22;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
