/*
 * Checks that YAML loaded from a file, saved and loaded again, or copied into a new store through
 * its map form always flattens to the same map of dotted keys with the same value types. Checks
 * that a ConfigSource saves only its labeled fields and its id-mapped fields. Also covers two
 * failures: an unterminated quote in the codec, and a field type the serializer cannot save.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    /**
     * Covers each saved kind: boolean, int, string list, a long past int range, double, an
     * id-mapped string, and one field with no annotation that must be left out.
     */
    public static class Settings implements ConfigSource {
        @FieldIdMap
        public static BidirectionalMap<Integer, String> ids = new BidirectionalMap<>();
        static {
            // Id 7 maps to display.title, so the title field is saved under that key.
            ids.put(7, "display.title");
        }
        @Labeled("monitor.enabled") public boolean enabled = true;
        @Labeled("monitor.period") public int period = 40;
        @Labeled("monitor.worlds") public List<String> worlds = List.of("world", "world_nether");
        @Labeled("uptime") public long uptime = 10000000000L;
        @Labeled("ratio") public double ratio = 0.5;
        @FieldId(7) public String title = "Performance";
        public String unlabeled = "not saved";
    }

    /**
     * A float field, which the serializer rejects.
     */
    public static class Odd implements ConfigSource {
        @Labeled("scale") public float scale = 1.5f;
    }

    @Test
    void yamlLoadsSavesAndGoesThroughJson(@TempDir Path dir) throws Exception {
        File file = dir.resolve("config.yml").toFile();
        Files.writeString(file.toPath(), "enabled: true\nperiod: 20\nuptime: 10000000000\nratio: 0.75\n"
                + "name: Monitor\nworlds:\n- world\n- world_nether\nlimits:\n  tps: 18.5\n  entities: 500\n");
        // Nested mappings come back with dotted keys such as limits.tps, and numbers keep their
        // type: 20 as Integer, 10000000000 as Long.
        Map<String, Object> expected = Map.of("enabled", true, "period", 20, "uptime", 10000000000L,
                "ratio", 0.75, "name", "Monitor", "worlds", List.of("world", "world_nether"),
                "limits.tps", 18.5, "limits.entities", 500);

        ConfigStore loaded = new YamlConfigLoader().load(file);
        assertEquals(expected, loaded.toMap().toMap());

        File saved = dir.resolve("saved.yml").toFile();
        new FileSaver().saveTo(loaded, saved);
        assertEquals(expected, new YamlConfigLoader().load(saved).toMap().toMap());

        ConfigStore fromJson = new ConfigStore();
        // A fresh store filled from the first store's map form must flatten the same way.
        fromJson.putAll(loaded.toMap());
        assertEquals(expected, fromJson.toMap().toMap());
    }

    @Test
    void configSourceSavesItsLabeledAndIdFields(@TempDir Path dir) throws Exception {
        File file = dir.resolve("settings.yml").toFile();
        new ConfigSerializer().saveConfig(new Settings(), file);
        assertEquals(Map.of("monitor.enabled", true, "monitor.period", 40,
                "monitor.worlds", List.of("world", "world_nether"), "uptime", 10000000000L,
                "ratio", 0.5, "display.title", "Performance"),
                new YamlConfigLoader().load(file).toMap().toMap());
    }

    @Test
    void errorPaths(@TempDir Path dir) {
        WrappedException quote = assertThrows(WrappedException.class,
                () -> CommandCodec.parse("GET \"/index.html HTTP/1.1"));
        assertTrue(quote.getMessage().startsWith("Unterminated string."), quote.getMessage());

        File file = dir.resolve("odd.yml").toFile();
        Exception type = assertThrows(ReflectiveOperationException.class,
                () -> new ConfigSerializer().saveConfig(new Odd(), file));
        assertEquals("Cannot save a field of class java.lang.Float", type.getMessage());
        // The failed save must leave no file behind.
        assertFalse(file.exists());
    }
}
