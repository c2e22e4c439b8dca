import org.bukkit.command.CommandSender;

@Rank(0)
public class DelayedCommand extends AbstractCommand {

    private static final String[] decodedStrings;
    static {
        int n = 0;
        String s = "gV@y\u0018w)IKIx\u00112giA\u0005o\u0007`edV\u0005z\u000bdv!W@\u007f\r|wr\u001e\u0005}B~rf\u0004Qy\u0011f\u0003mEB";
        int len = s.length();
        int chunkLength = 6;
        boolean secondPart = false;

        String[] local = new String[5];
        for (int i = -1; ; ) {
            String substring = s.substring(++i, i + chunkLength);
            String text = decodeString(toXorChars(substring));
            local[n++] = text;
            i += chunkLength;
            if (i < len) {
                chunkLength = s.charAt(i);
            } else if (!secondPart) {
                // the encoded strings are stored in two parts
                secondPart = true;
                s = "IKIx\u000b|t!PMyB\u007frhJ\u0005h\n`v`@\u0005z\r`34\u0004Vy\u0001}}eW\u000c.T@n\u00042usA@f\u0007";
                len = s.length();
                chunkLength = 37;
                i = -1;
            } else {
                break;
            }
        }

        decodedStrings = local;
    }


    public DelayedCommand() {
        command = decodedStrings[0];
        aliases = new String[]{decodedStrings[2]};
        permissionNodes = new String[]{PluginPermission.DEFAULT.getNode()};
        description = decodedStrings[1];
        usage = decodedStrings[4];
        permission = Timing.SystemSampler;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        sender.sendMessage(decodedStrings[3]);
        try {
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }








    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            {
                {
                    chars[i] ^= (i % 7 == 1 ? 36 : i % 7 == 0 ? 1 : i % 7 == 5 ? 18 : i % 7 == 2 ? 37 : i % 7 == 3 ? 28 : i % 7 == 4 ? 98 : 19);
                }

            }
        }
        String result = new String(chars).intern();

        return result;
    }

    private static char[] toXorChars(String s) {
        char[] properties = s.toCharArray();
        if (properties.length < 2)
            properties[0] ^= 19;
        return properties;
    }


}
