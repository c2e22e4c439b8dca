/*
 * Round-trips text through a paste server on local port 8098: HttpPoster uploads it and the
 * returned link must serve the same UTF-8 text; finally stops the server even when an assert
 * fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import paste.PasteServer;

class PasteUploadTest {

    @Test
    void uploadedTextComesBackFromItsLink() throws Exception {
        PasteServer server = PasteServer.start(8098);
        try {
            String text = "TPS: 19.97\nMemory: 512 MB of 1024 MB\n";
            String link = HttpPoster.postRequest(text);
            // The prefix is 22 characters long, so the link must carry a path after it.
            assertTrue(link.startsWith("http://localhost:8098/") && link.length() > 22, link);
            try (InputStream in = new URL(link).openStream()) {
                assertEquals(text, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            server.stop();
        }
    }
}
