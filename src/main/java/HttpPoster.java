import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpPoster {

    private static final String[] strings;

    // Decodes the string table
    static {
        String[] decoded = new String[3];
        int count = 0;
        String encoded = ".>\\\u0016-/Q|{E')4Fm-\u0002g6/\u001f4qS0j\u0004\u0015\u0014vX";
        int length = ".>\\\u0016-/Q|{E')4Fm-\u0002g6/\u001f4qS0j\u0004\u0015\u0014vX".length();
        char size = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            String value = decodeString(decodeChars(encoded.substring(offset, offset + size)));
            decoded[count++] = value;
            if ((offset += size) >= length) {
                break;
            }
            size = encoded.charAt(offset);
        }
        strings = decoded;
    }

    public static String postRequest(String content) throws Exception {
        URL url = new URL(strings[1]);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod(strings[2]);
        connection.getOutputStream().write(content.getBytes());
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        JSONObject response = new JSONObject(reader.readLine());
        return strings[1] + response.getString(strings[0]);
    }

    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 8;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 12;
                    break;
                case 4:
                    key = 65;
                    break;
                case 5:
                    key = 106;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
