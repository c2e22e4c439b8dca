import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in once for a test class (each runs in its own JVM).
 */
abstract class ServerTest {

    /**
     * Static, so every test in the class shares one directory; it is the server root.
     */
    @TempDir
    static Path dir;

    static CraftServer server;

    @BeforeAll
    static void startServer() {
        server = CraftServer.start(dir.toFile());
        // the main command gets its executor on the first tick
        server.waitTicks(2);
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    static String lastShown(java.util.List<String> shown) {
        // null when nothing has been shown yet.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }
}
