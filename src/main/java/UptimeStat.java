public class UptimeStat extends AbstractStateHolder {
    private static final String[] names;
    static {
        int n = 0;
        String s = "fhC\u000c\u000c\\\rCbP\u0005\u000c_\u0007Z-W\u000fIUF\u000bh\u007fG\u0019\u000c\\\rCbP\u0005";
        int len = s.length();
        int chunkLength = 21;

        String[] local = new String[2];
        for (int i = -1; i < len; ) {
            String substring = s.substring(++i, i + chunkLength);
            String text = decodeString(toXorChars(substring));
            local[n++] = text;
            i += chunkLength;
            if (i < len)
                chunkLength = s.charAt(i);
            else break;
        }

        names = local;
    }

    @Override
    public void initialize() {
        setName(names[1]);
        setDescription(names[0]);
        setID(Identifiers.UPTIME.toString());
        setValue(1.0d);
        setColors(Counter.SECONDARY, Counter.SECONDARY);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getHeapSize() - getMonitor().getUsedMemory());
    }

    @Override
    public String get() {
        return TextFormatter.formatBinarySize((long) getValue());
    }

    private static char[] toXorChars(String s) {
        char[] properties = s.toCharArray();
        if (properties.length < 2)
            properties[0] ^= 104;
        return properties;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            {
                {
                    chars[i] ^= (i % 7 == 4 ? 44 : i % 7 == 1 ? 13 : i % 7 == 0 ? 46 : i % 7 == 5 ? 49 : i % 7 == 2 ? 34 : i % 7 == 3 ? 124 : 104);
                }

            }
        }
        String result = new String(chars).intern();

        return result;
    }
}
