/*
 * Starts a test server in a temporary folder, then loads by name every class file at the top level
 * of target/classes. Class.forName runs each static initializer, so any class that fails to load
 * or initialize fails the test. The server is stopped even when loading throws.
 */
import java.io.File;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassesLoadTest {

    @Test
    void everyClassOfThePluginLoads(@TempDir Path dir) throws Exception {
        // NmsBridge reads the running server's version when it loads
        CraftServer server = CraftServer.start(dir.toFile());
        try {
            for (String file : new File("target/classes").list()) {
                if (file.endsWith(".class")) {
                    Class.forName(file.substring(0, file.length() - ".class".length()));
                }
            }
        } finally {
            server.stop();
        }
    }
}
