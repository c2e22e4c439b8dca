import java.util.Iterator;

import org.json.JSONObject;

public class CommandCodec {

    public static final String BLOCK_END;

    private static final String[] strings;

    // Decodes the string table
    static {
        String[] decoded = new String[9];
        int count = 0;
        String encoded = "J$\u000b\"a<#qy\u0005]Q\u001f\u001f\u00048P\u0019\u0006\r\"a,%{d\\ l?7go\u0002}\u000e'>k9vqd\u001e\u0005c%vyk\u0005\u0015v$7x*\u0017\u001fvm7z*9$P\u001dv|o\u0010\u0014a?x\u0006=a9>{n";
        int length = "J$\u000b\"a<#qy\u0005]Q\u001f\u001f\u00048P\u0019\u0006\r\"a,%{d\\ l?7go\u0002}\u000e'>k9vqd\u001e\u0005c%vyk\u0005\u0015v$7x*\u0017\u001fvm7z*9$P\u001dv|o\u0010\u0014a?x\u0006=a9>{n".length();
        char size = '\u0002';
        int offset = -1;
        outer: while (true) {
            offset++;
            String chunk = encoded.substring(offset, offset + size);
            int stage = -1;
            while (true) {
                String value = decodeString(decodeChars(chunk));
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += size) < length) {
                            size = encoded.charAt(offset);
                            break;
                        }
                        strings = decoded;
                        BLOCK_END = decoded[4];
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += size) < length) {
                            size = encoded.charAt(offset);
                            continue outer;
                        }
                        encoded = "8P\u0019\u00069\\\u0014\u0002w$9z\u000b#p,\"ay\\3k)3";
                        length = "8P\u0019\u00069\\\u0014\u0002w$9z\u000b#p,\"ay\\3k)3".length();
                        size = '\f';
                        offset = -1;
                        break;
                }
                offset++;
                chunk = encoded.substring(offset, offset + size);
                stage = 0;
            }
        }
    }

    public static JSONObject parse(String command) throws WrappedException {
        JSONObject object = new JSONObject();
        final int mode = Counter.count;
        QuotedTokenizer tokenizer = new QuotedTokenizer(command);

        String firstToken = tokenizer.nextToken();
        boolean checkMore = true;
        firstLine: {
            if (firstToken.toUpperCase()
                    .startsWith(strings[2])) {
                object.put(strings[7], firstToken);
                object.put(strings[8], tokenizer.nextToken());
                object.put(strings[3], tokenizer.readUntil('\u0000'));
                tokenizer.next();
                if (mode == 0) {
                    break firstLine;
                }
            }

            object.put(strings[6], firstToken);
            object.put(strings[1], tokenizer.nextToken());
            object.put(strings[7], tokenizer.nextToken());
            checkMore = mode == 0;
        }

        while (true) {
            if (checkMore) {
                if (!tokenizer.hasMore()) {
                    return object;
                }
            }
            String name = tokenizer.readUntil(':');
            tokenizer.expect(':');
            object.put(name, tokenizer.readUntil('\u0000'));
            tokenizer.next();
            checkMore = true;
        }
    }

    public static String format(JSONObject object) throws WrappedException {
        Iterator<String> iterator = object.keys();
        final int mode = Counter.count;
        StringBuilder builder = new StringBuilder();

        firstLine: {
            if (object.has(strings[8]) && object.has(strings[3])) {
                builder.append(object.getString(strings[7]));
                builder.append(' ');
                builder.append(object.getString(strings[8]));
                builder.append(' ');
                builder.append(object.getString(strings[3]));
                if (mode == 0) {
                    break firstLine;
                }
                Counter.count++;
            }
            if (object.has(strings[6]) && object.has(strings[1])) {
                builder.append(object.getString(strings[6]));
                builder.append(' ');
                builder.append('"');
                builder.append(object.getString(strings[1]));
                builder.append('"');
                builder.append(' ');
                builder.append(object.getString(strings[7]));
                if (mode == 0) {
                    break firstLine;
                }
            }
            throw new WrappedException(strings[5]);
        }

        builder.append(strings[4]);
        boolean checkNext = mode == 0;
        while (true) {
            String key;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                builder.append(strings[4]);
                String encoded = builder.toString();
                if (mode == 0) {
                    return encoded;
                }
                key = encoded;
            } else {
                key = iterator.next();
            }
            checkNext = true;

            if (strings[7].equals(key)
                    || strings[8].equals(key)
                    || strings[3].equals(key)
                    || strings[6].equals(key)
                    || strings[1].equals(key)
                    || object.isNull(key)) {
                continue;
            }
            builder.append(key);
            builder.append(strings[0]);
            builder.append(object.getString(key));
            builder.append(strings[4]);
        }
    }

    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x71;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 86;
                    break;
                case 4:
                    key = 20;
                    break;
                case 5:
                    key = 10;
                    break;
                default:
                    key = 113;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
