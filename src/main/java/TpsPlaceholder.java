public class TpsPlaceholder extends AbstractStateHolder {

    private static final String[] LABELS;

    // Decodes the string table
    static {
        String[] decoded = new String[2];
        int count = 0;
        String encoded = "oY:n#3UV)\u0005/65\u001aO`\n%k\u0007oY:n+.M";
        int length = "oY:n#3UV)\u0005/65\u001aO`\n%k\u0007oY:n+.M".length();
        char size = '\u0013';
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
        setName(LABELS[1]);
        setDescription(LABELS[0]);
        setID(Identifiers.CURRENT_TPS.toString());
        setValue(1.0);
        setColors(Counter.TPS_THRESHOLD, Counter.TPS_THRESHOLD);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getCurrentTps());
    }

    @Override
    public String get() {
        return TextFormatter.formatGroupedInt((int) getValue()) + " TPS now";
    }

    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x3a;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 78;
                    break;
                case 4:
                    key = 69;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 58;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
