public class ValueCommand extends AbstractStateHolder {

    @Override
    public void initialize() {
        setName(LABELS[1]);
        setDescription(LABELS[0]);
        setID(Identifiers.VALUE.toString());
        setValue(1D);
        setColors(Counter.DEFAULT, Counter.DEFAULT);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getSleepLoad());
    }

    @Override
    public String get() {
        return TextFormatter.formatPercent(getValue(), 0);
    }

    private static final String[] LABELS;

    // Decodes the packed, length-prefixed string table.
    static {
        String[] decoded = new String[2];
        int index = 0;
        String packed = "Q03c>\u000cpdx31/E|ix%~)Gzf\u0004N73u";
        int length = "Q03c>\u000cpdx31/E|ix%~)Gzf\u0004N73u".length();
        char chunkLength = '\u0016';
        int position = -1;
        while (true) {
            position++;
            decoded[index++] = xorString(xorChars(packed.substring(position, position + chunkLength)));
            if ((position += chunkLength) >= length) {
                break;
            }
            chunkLength = packed.charAt(position);
        }
        LABELS = decoded;
    }

    private static char[] xorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) chars[0] ^= '\u001f';
        return chars;
    }

    private static String xorString(char[] input) {
        char[] chars = input;
        for (int i = 0, length = input.length; length > i; i++)
            chars[i] = (char) (chars[i] ^ "\u0002XR\u0011[,\u001f".charAt(i % 7));
        return new String(chars).intern();
    }

}
