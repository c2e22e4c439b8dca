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
        String packed = "vA\u0002\u0003'alE\u000fM\u00056fqEJFH\u0007tCC\u0015&vp\u0008rAV\u000f!zfD\n\u0018_G\u001433kRCR\nl\u007fP\u00092abZr\u0002\u000cz@L\u000f!|q\u0017@D\u0000{\u0008d[C\u0014!vg\u0019\u0004_JN\u0016@eJO\u0009#vp\u0017[J\u0003uvmCFV\u000f0`#XI\u0002\u0012=v#TGM\u00150}#CVR\u0003&3eE@OF!{f\u0017LJ\u0009&vm\u0017LJ\u0013;xp\u0019)cZP\u0008&3zXZPF%vqQ@P\u000b4}`R\u000fO\u0009;zwX]\u0002\u0009;3lE\u000fM\u00003=\u0013bAI\u0008:dm\u0017\\W\u00046|nZNL\u0002{\u0006dNT\u00031=\u0005sJN\u0007,\u0005s@L\u0003{\u0009\u007fJC\u0016u`jMJ\ny@VF3|vYK\u000c\u0003c\u007fq\ry@V\u000e<}d\u0017GG\u00140=\u0011\u0017{J\u0003u`wV[QF2|#XA\u000c!dGM\u0011&3w_J\u0002\u0005:~nVAF\u0015u|e\u0017[J\u0003ucoBHK\u0008{\u0004gNE\u0003\u0016\u0017|L\u00034x#C@\u0002\u0016<ph\u0017N\u0002\u00164tf\u0019\u0007{@C\u00020w-\u0011tGW\u0008>`#GJPF%\u007fbNJP\u0005cJZ\u0012&\u0004d[C\u0012";
        int length = "vA\u0002\u0003'alE\u000fM\u00056fqEJFH\u0007tCC\u0015&vp\u0008rAV\u000f!zfD\n\u0018_G\u001433kRCR\nl\u007fP\u00092abZr\u0002\u000cz@L\u000f!|q\u0017@D\u0000{\u0008d[C\u0014!vg\u0019\u0004_JN\u0016@eJO\u0009#vp\u0017[J\u0003uvmCFV\u000f0`#XI\u0002\u0012=v#TGM\u00150}#CVR\u0003&3eE@OF!{f\u0017LJ\u0009&vm\u0017LJ\u0013;xp\u0019)cZP\u0008&3zXZPF%vqQ@P\u000b4}`R\u000fO\u0009;zwX]\u0002\u0009;3lE\u000fM\u00003=\u0013bAI\u0008:dm\u0017\\W\u00046|nZNL\u0002{\u0006dNT\u00031=\u0005sJN\u0007,\u0005s@L\u0003{\u0009\u007fJC\u0016u`jMJ\ny@VF3|vYK\u000c\u0003c\u007fq\ry@V\u000e<}d\u0017GG\u00140=\u0011\u0017{J\u0003u`wV[QF2|#XA\u000c!dGM\u0011&3w_J\u0002\u0005:~nVAF\u0015u|e\u0017[J\u0003ucoBHK\u0008{\u0004gNE\u0003\u0016\u0017|L\u00034x#C@\u0002\u0016<ph\u0017N\u0002\u00164tf\u0019\u0007{@C\u00020w-\u0011tGW\u0008>`#GJPF%\u007fbNJP\u0005cJZ\u0012&\u0004d[C\u0012".length();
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
            packed = "eno\u000bq]G\u0003u~fZ@P\u001f\u000bb\\G\u0002u~fZ@P\u001f\u000egZP\u000103fY[K\u0012<vp\u0007qNK\n0w-\u0006zJO\u0009'j\u0004y@L\u0003\u0007bAI\u0008:dm\u0004Y@L\u0003?z@L\u000f!|q\u0017@L\\u`mRNIF!|#GFA\rur#GNE\u0003y3pT]M\n93w_J\u0002\u000e:gaV]\u0002\u0012:3wB]LF<g-\u0006gCC\u001f0a\u0009eJN\u00094wfS\u0001\u0008d[M\u0016%vg\u0019\u000bvYG\u00144tf\u0017{r5\u0005dCG\u0003%\u0007dLC\u0008;vq\ntNL\u00050\u007foRK\u000c\u0006tGW\u0008>`\u0004\u007fJC\u0016\u001dn@WF8rz\u0017AM\u0012ufpR\u000fV\u000e<`#T@O\u000b4}g\u0019\u0019\u0017`L\n,3s[N[\u0003'`#TNLF `f\u0017FVH\u0006eJQ\u0003!=\u0008~AT\u00079zg\u0019\n[@U\u0003'3`V\\G\u0009dLJ\u00031foR]\u0006tGW\u0008>`\u0004cFA\r";
            length = "eno\u000bq]G\u0003u~fZ@P\u001f\u000bb\\G\u0002u~fZ@P\u001f\u000egZP\u000103fY[K\u0012<vp\u0007qNK\n0w-\u0006zJO\u0009'j\u0004y@L\u0003\u0007bAI\u0008:dm\u0004Y@L\u0003?z@L\u000f!|q\u0017@L\\u`mRNIF!|#GFA\rur#GNE\u0003y3pT]M\n93w_J\u0002\u000e:gaV]\u0002\u0012:3wB]LF<g-\u0006gCC\u001f0a\u0009eJN\u00094wfS\u0001\u0008d[M\u0016%vg\u0019\u000bvYG\u00144tf\u0017{r5\u0005dCG\u0003%\u0007dLC\u0008;vq\ntNL\u00050\u007foRK\u000c\u0006tGW\u0008>`\u0004\u007fJC\u0016\u001dn@WF8rz\u0017AM\u0012ufpR\u000fV\u000e<`#T@O\u000b4}g\u0019\u0019\u0017`L\n,3s[N[\u0003'`#TNLF `f\u0017FVH\u0006eJQ\u0003!=\u0008~AT\u00079zg\u0019\n[@U\u0003'3`V\\G\u0009dLJ\u00031foR]\u0006tGW\u0008>`\u0004cFA\r".length();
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
