// Stand-in for the paste service that HttpPoster uploads to: not the real one.
package paste;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// POST / keeps the body under a new key and answers {"key":"<key>"}; GET /<key> gives the body back.
public class PasteServer {
    private final HttpServer server;
    private final Map<String, byte[]> pastes = new ConcurrentHashMap<>();
    private final AtomicInteger count = new AtomicInteger();

    private PasteServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static PasteServer start(int port) throws IOException {
        return new PasteServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body;
        int status = 200;
        if (method.equals("POST") && path.equals("/")) {
            String key = "p" + count.incrementAndGet();
            pastes.put(key, exchange.getRequestBody().readAllBytes());
            body = ("{\"key\":\"" + key + "\"}\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (method.equals("GET") && pastes.containsKey(path.substring(1))) {
            body = pastes.get(path.substring(1));
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
        } else {
            status = 404;
            body = "Not found\n".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(8098);
        System.out.println("Paste stand-in on http://localhost:8098/ (Ctrl-C stops it)");
    }
}
