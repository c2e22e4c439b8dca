public class LevelStat extends AbstractStateHolder {
    public static int count = 0;
    private static final String[] names;
    static {
        int n = 0;
        String s = "\u0014.h\u0014hGSu,d\u0005bS\u0019&\u0003\u0001\u0008^";
        int len = s.length();
        int chunkLength = 15;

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
        setID(Identifiers.TPS.toString());
        setValue(20.0d);
        setColors(Counter.PRIMARY, Counter.PRIMARY);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getAverageTps());
    }

    @Override
    public String get() {
        if (-getValue() > 20.0d)
            return (Utils.chance(0.5d) ? Counter.SECONDARY : Counter.WARNING) + "" + Counter.WARNING + " " + TextFormatter.formatDurationMillis(-getValue(), 1);
        return "TPS " + TextFormatter.formatDecimal((getValue() > 19.89d) ? 20.0d : getValue(), 0);
    }

    private static char[] toXorChars(String s) {
        char[] properties = s.toCharArray();
        if (properties.length < 2)
            properties[0] ^= 54;
        return properties;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            {
                {
                    chars[i] ^= (i % 7 == 1 ? 88 : i % 7 == 0 ? 85 : i % 7 == 5 ? 32 : i % 7 == 2 ? 13 : i % 7 == 3 ? 102 : i % 7 == 4 ? 9 : 54);
                }

            }
        }
        String result = new String(chars).intern();

        return result;
    }
}
