/**
 * Stores a value.
 */
public class ObfuscatedStatValue extends AbstractStateHolder {

    private static final String[] strings;

    // Decodes the name and description strings
    static {
        String[] _strings = new String[2];
        int _iii = 0;
        String s = "7#]\u0003nX\u001a]\u001b7#]\u0003n\u0003I\u0018$I\u0009`\u0014I\u001d%\u0008\u000ci\u001cI\u0003$Z\u0001a\u0003";
        int l = "7#]\u0003nX\u001a]\u001b7#]\u0003n\u0003I\u0018$I\u0009`\u0014I\u001d%\u0008\u000ci\u001cI\u0003$Z\u0001a\u0003".length();
        char bbb = (char) 8;
        int iii = -1;
        while (true) {
            iii++;
            String ss = decode(toXorChars(s.substring(iii, iii + bbb)));
            _strings[_iii++] = ss;
            iii += bbb;
            if (iii >= l) break;
            char key = s.charAt(iii);
            bbb = key;
        }
        strings = _strings;
    }

    @Override
    public void initialize() {
        setName(strings[0]);
        setDescription(strings[1]);
        setID(Identifiers.CACHED_VALUE.toString());
        setValue(0.0);
        setColors(Counter.DEFAULT, Counter.DEFAULT);
        setInterval(1);
    }

    @Override
    public void update() {
        setValue(getMonitor().getLoadedChunkCount());
    }

    @Override
    public String get() {
        return TextFormatter.formatGroupedInt((int) getValue()) + " chunks";
    }

    private static char[] toXorChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) cs[0] ^= 'i';
        return cs;
    }

    private static String decode(char[] cs) {
        int b = cs.length;
        char[] result = cs;
        for (int i = 0; b > i; i++) {
            char[] _cs = result;
            int _i = i;
            char c = _cs[_i];
            int key;
            switch (i % 7) {
                case 0:
                    key = 't';
                    break;
                case 1:
                    key = 'K';
                    break;
                case 2:
                    key = '(';
                    break;
                case 3:
                    key = 'm';
                    break;
                case 4:
                    key = (byte) 5;
                    break;
                case 5:
                    key = 'p';
                    break;
                default:
                    key = 'i';
                    break;
            }
            c ^= key;
            _cs[_i] = c;
        }
        String ret = new String(result).intern();
        return ret;
    }
}
