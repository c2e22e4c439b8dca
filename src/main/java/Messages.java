public class Messages {

    public static String prefix;
    public static String noPermission;
    public static String reloaded;
    public static String usage;
    public static String unknown;
    public static String blank;
    public static String blank2;
    public static String enabled;
    @FieldLabel("command-description.help")
    public static String helpDescription;
    public static String disabled;
    public static String invalid;
    public static String blank3;
    public static String notFound;
    @FieldLabel("command-description.monitor")
    public static String monitorDescription;
    public static String none;
    public static String unknownLabel;
    public static String error;
    public static String none2;
    @FieldLabel("monitor-title.tick")
    public static String tickTitle;
    @FieldLabel("monitor-title.memory")
    public static String memoryTitle;
    @FieldLabel("monitor-title.chunks")
    public static String chunksTitle;
    @FieldLabel("monitor-title.entities")
    public static String entitiesTitle;
    public static String success;
    public static String failed;
    public static String reset;
    public static String started;
    public static String stopped;
    public static String saved;
    public static String loaded;
    public static String cancelled;
    public static String page;
    public static String delay;
    public static String helpCommand;
    public static String player;
    public static String empty;
    public static String commandPrefix;
    public static String sneakMessage;
    public static String playerMessage;
    public static String moduleMessage;
    public static String tpsLabel;
    public static String rollingLabel;
    public static String stringsLabel;
    public static String intLabel;
    public static String statLabel;
    public static String obfuscatedLabel;
    public static String longLabel2;
    public static String doubleLabel;
    public static String uptimeLabel;
    public static String lowerCase;
    public static String longLabel;
    public static String ramLabel;
    public static String valueLabel;
    public static String levelLabel;
    public static String scannerLabel;
    public static String schedulerLabel;
    @FieldLabel("action.purge-entities.name")
    public static String purgeEntitiesName;
    @FieldLabel("action.purge-entities.description")
    public static String purgeEntitiesDescription;
    public static String commandLabel = "perf";
    public static String helpAlias = "?";
    public static String helpShortAlias = "h";

    // Decodes two packed, length-prefixed string tables one after the other.
    static {
        String[] decoded = new String[53];
        int index = 0;
        String packed = "";
        int length = "".length();
        char chunkLength = '\u0012';
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            decoded[index++] = xorString(xorChars(packed.substring(position, position + chunkLength)));
            if ((position += chunkLength) < length) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            length = "".length();
            chunkLength = '\u0003';
            position = -1;
        }
        prefix = decoded[4];
        noPermission = decoded[45];
        reloaded = decoded[37];
        usage = decoded[3];
        unknown = decoded[10];
        blank = "";
        blank2 = "";
        enabled = decoded[35];
        helpDescription = decoded[19];
        disabled = decoded[5];
        invalid = decoded[48];
        blank3 = "";
        notFound = decoded[15];
        monitorDescription = decoded[9];
        none = decoded[32];
        unknownLabel = decoded[33];
        error = decoded[0];
        none2 = decoded[34];
        tickTitle = decoded[52];
        memoryTitle = decoded[31];
        chunksTitle = decoded[43];
        entitiesTitle = decoded[2];
        success = decoded[13];
        failed = decoded[30];
        reset = decoded[47];
        started = decoded[6];
        stopped = decoded[38];
        saved = decoded[11];
        loaded = decoded[22];
        cancelled = decoded[42];
        page = decoded[20];
        delay = decoded[12];
        helpCommand = decoded[7];
        player = decoded[36];
        empty = decoded[17];
        commandPrefix = decoded[5];
        sneakMessage = commandPrefix + decoded[21];
        playerMessage = commandPrefix + decoded[46];
        moduleMessage = commandPrefix + decoded[18];
        tpsLabel = decoded[16];
        rollingLabel = decoded[23];
        stringsLabel = decoded[24];
        intLabel = decoded[1];
        statLabel = decoded[25];
        obfuscatedLabel = decoded[51];
        longLabel2 = decoded[44];
        doubleLabel = decoded[14];
        uptimeLabel = decoded[27];
        lowerCase = decoded[49];
        longLabel = decoded[28];
        ramLabel = decoded[26];
        valueLabel = decoded[40];
        levelLabel = decoded[39];
        scannerLabel = decoded[41];
        schedulerLabel = decoded[50];
        purgeEntitiesName = decoded[29];
        purgeEntitiesDescription = decoded[8];
    }

    private static char[] xorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) chars[0] ^= '\u0003';
        return chars;
    }

    private static String xorString(char[] input) {
        char[] chars = input;
        for (int i = 0, length = input.length; length > i; i++)
            chars[i] = (char) (chars[i] ^ "7/\"fU\u0013\u0003".charAt(i % 7));
        return new String(chars).intern();
    }

    public static int counter;
}
