// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public void load(File file) throws IOException {
        Object data;
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            data = new Yaml().load(in);
        } catch (YAMLException e) {
            throw new IOException("Invalid YAML in " + file + ": " + e.getMessage(), e);
        }
        if (data != null && !(data instanceof Map)) {
            throw new IOException("The top level of " + file + " is not a map");
        }
        root.clear();
        if (data != null) {
            root.putAll(section((Map<?, ?>) data));
        }
    }

    // Keys become strings, as in paths.
    private static Map<String, Object> section(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            // Nested maps stay plain maps here, where Bukkit builds configuration sections.
            result.put(String.valueOf(e.getKey()), v instanceof Map<?, ?> sub ? section(sub) : v);
        }
        return result;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        if (file.getParentFile() != null) {
            Files.createDirectories(file.getParentFile().toPath());
        }
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }
}
