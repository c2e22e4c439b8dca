import java.util.Iterator;

public class TickThread extends Thread {
    private static final String[] names;
    static {
        int n = 0;
        String s = "NgIH\u001b\u000eFhkKG\u001b\u0008[t}\u0013J|EDI\u001bC:zC@PZZr|OB_";
        int len = s.length();
        int chunkLength = 16;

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

    public TickThread() {
        setName(names[1]);
    }

    @Override
    public void run() {
        int recovered = (PerformanceMonitor.warmedUp) ? 1 : 0;
        ConsoleLogger.logPlugin(names[0]);
        // alternates between the interrupt check and a 50 ms pause before each tick
        boolean checkInterrupt = recovered == 0;
        while (true) {
            try {
                if (checkInterrupt) {
                    if (!Thread.interrupted()) {
                        checkInterrupt = false;
                        continue;
                    }
                    if (recovered == 0)
                        return;
                } else {
                    Thread.sleep(50L);
                }
                Iterator it = CorePlugin.getTickThreadTickables().iterator();

                boolean checkNext = recovered == 0;
                while (true) {
                    if (checkNext) {
                        if (!it.hasNext())
                            break;
                        checkNext = false;
                    } else {
                        Tickable tickable = (Tickable) it.next();
                        try {
                            tickable.onTick();
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                        checkNext = true;
                    }
                }
            } catch (InterruptedException ex) {
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            checkInterrupt = true;
        }

    }

    private static char[] toXorChars(String s) {
        char[] properties = s.toCharArray();
        if (properties.length < 2)
            properties[0] ^= 46;
        return properties;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            {
                {
                    chars[i] ^= (i % 7 == 5 ? 122 : i % 7 == 4 ? 59 : i % 7 == 1 ? 14 : i % 7 == 6 ? 46 : i % 7 == 3 ? 35 : i % 7 == 0 ? 26 : 42);
                }

            }
        }
        String result = new String(chars).intern();

        return result;
    }
}
