import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// parse reads lines ended by one character, as org.json's HTTP.toJSONObject does, and not the
// CRLF that format writes (nor the blank line after the headers): the text is read back as LF lines
class CodecTest {

    private static JSONObject readBack(String head) {
        return CommandCodec.parse(head.replace("\r\n", "\n").trim());
    }

    @Test
    void requestRoundTrip() {
        // parse splits the first line into Method, Request-URI and HTTP-Version and keeps each
        // header line as a key.
        JSONObject request = CommandCodec.parse("POST /upload HTTP/1.1\nHost: localhost:8098\nContent-Type: text/plain");
        assertTrue(request.similar(new JSONObject("{\"Method\":\"POST\",\"Request-URI\":\"/upload\","
                + "\"HTTP-Version\":\"HTTP/1.1\",\"Host\":\"localhost:8098\",\"Content-Type\":\"text/plain\"}")));
        String head = CommandCodec.format(request);
        // format quotes the Request-URI and ends the head with a blank line, a second CRLF.
        assertTrue(head.startsWith("POST \"/upload\" HTTP/1.1\r\n") && head.endsWith("\r\n\r\n"), head);
        assertTrue(head.contains("\r\nHost: localhost:8098\r\n") && head.contains("\r\nContent-Type: text/plain\r\n"), head);
        assertTrue(request.similar(readBack(head)));
    }

    @Test
    void responseRoundTrip() {
        JSONObject response = new JSONObject("{\"HTTP-Version\":\"HTTP/1.1\",\"Status-Code\":\"404\","
                + "\"Reason-Phrase\":\"Not Found\",\"Content-Length\":\"10\"}");
        String head = CommandCodec.format(response);
        // A response head has no quoted field: version, code and reason, then the headers.
        assertEquals("HTTP/1.1 404 Not Found\r\nContent-Length: 10\r\n\r\n", head);
        assertTrue(response.similar(readBack(head)));
    }
}
