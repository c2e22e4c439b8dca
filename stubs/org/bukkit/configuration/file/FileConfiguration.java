// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Values kept as nested LinkedHashMaps; paths separated by '.'.
public abstract class FileConfiguration {
    final Map<String, Object> root = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = map.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                map.put(keys[i], next);
            }
            map = (Map<String, Object>) next;
        }
        if (value == null) {
            map.remove(keys[keys.length - 1]);
        } else {
            map.put(keys[keys.length - 1], value);
        }
    }

    /**
     * An empty path looks up the key "" here, whereas Bukkit returns the configuration itself.
     */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map<?, ?> map)) {
                return null;
            }
            value = map.get(key);
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        collect(root, "", deep, keys);
        return keys;
    }

    private static void collect(Map<?, ?> map, String prefix, boolean deep, Set<String> keys) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = prefix + e.getKey();
            keys.add(key);
            if (deep && e.getValue() instanceof Map<?, ?> sub) {
                collect(sub, key + ".", true, keys);
            }
        }
    }

    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    public boolean isDouble(String path) {
        return get(path) instanceof Double;
    }

    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    public boolean isLong(String path) {
        return get(path) instanceof Long;
    }

    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean b && b;
    }

    /**
     * Only Number values convert here, so a string such as "2.5" gives 0; Bukkit parses such
     * strings, and getInt and getLong below behave alike.
     */
    public double getDouble(String path) {
        return get(path) instanceof Number n ? n.doubleValue() : 0;
    }

    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    public long getLong(String path) {
        return get(path) instanceof Number n ? n.longValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every element is kept through String.valueOf, a null as "null"; Bukkit keeps only
        // strings and primitive wrappers.
        if (get(path) instanceof List<?> values) {
            for (Object o : values) {
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    public abstract void load(File file) throws IOException;

    public abstract void save(File file) throws IOException;
}
