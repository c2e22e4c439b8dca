public class QuotedTokenizer extends TokenScanner {

    public QuotedTokenizer(String text) {
        super(text);
    }

    public String nextToken() throws WrappedException {
        StringBuilder collector = new StringBuilder();

        // skip leading whitespace
        char first;
        do {
            first = next();

            if (!Character.isWhitespace(first)) {
                break;
            }
        } while (true);

        char current = first;

        if (current == '"' || current == '\'') {
            char c;
            while ((c = next()) >= 32) {
                if (c == current) return collector.toString();
                collector.append(c);
                if (SmartList.gate != 0) break;
            }
            if (SmartList.gate == 0) {
                throw error(this.errorText);
            }
        }

        while (true) {
            if (current != 0 && !Character.isWhitespace(current)) {
                collector.append(current);
                current = next();
            } else {
                return collector.toString();
            }
        }
    }

    private static final String errorText = decodeString(toXorChars("\u007fr\u001eD!\u000eND}\u001eD7CT^n\u0003O4M"));

    private static char[] toXorChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) {
            array[0] = (char) (array[0] ^ 0x27);
        }
        return array;
    }

    // XOR-decodes an obfuscated string literal with a 7-character key
    private static String decodeString(char[] array) {
        for (int i = 0, len = array.length; i < len; i++) {
            array[i] = (char) (array[i] ^ toXorChars("*\u001Cj!Sc'")[i % 7]);
        }
        return String.valueOf(array).intern();
    }
}
