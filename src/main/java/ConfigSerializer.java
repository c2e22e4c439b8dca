import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class ConfigSerializer {
    private static final String[] strings;

    // unpacks the length-prefixed encoded message strings
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "=\u0006\u0017^O?pBKknO'{\r^k{G4rI\u001f${\u000e\u001bSAq}BQ-tIquHFk{A#>KV.qJqwI\u001f";
        int length = "=\u0006\u0017^O?pBKknO'{\r^k{G4rI\u001f${\u000e\u001bSAq}BQ-tIquHFk{A#>KV.qJqwI\u001f".length();
        char chunk = '\u0002';
        int pos = -1;
        while (true) {
            pos++;
            String value = decode(toChars(packed.substring(pos, pos + chunk)));
            decoded[count++] = value;
            if ((pos += chunk) >= length) {
                break;
            }
            chunk = packed.charAt(pos);
        }
        strings = decoded;
    }

    public void saveConfig(ConfigSource config, File file) throws Exception {
        boolean flag = ValueHolder.loaded;
        ConfigStore configStore = new ConfigStore();
        Class<? extends ConfigSource> type = config.getClass();
        BidirectionalMap<Integer, String> map = null;
        Field[] fields = type.getDeclaredFields();
        int count = fields.length;
        int index = 0;
        // with the flag set, the first field is read without a bounds check
        boolean checkBounds = !flag;

        // fields labelled by name
        while (true) {
            if (checkBounds && index >= count) {
                fields = type.getDeclaredFields();
                if (!flag) {
                    break;
                }
            }
            checkBounds = true;
            Field field = fields[index];
            index++;
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            if (!field.isAnnotationPresent(Labeled.class) && !flag) {
                continue;
            }
            String key = field.getAnnotation(Labeled.class).value();
            Object value = field.get(config);
            if (value instanceof Integer) {
                configStore.setInt(key, ((Integer) value).intValue());
                if (!flag) {
                    continue;
                }
            }
            if (value instanceof String) {
                configStore.setString(key, (String) value);
                if (!flag) {
                    continue;
                }
            }
            if (value instanceof Double) {
                configStore.setDouble(key, ((Double) value).doubleValue());
                if (!flag) {
                    continue;
                }
            }
            if (value instanceof Boolean) {
                configStore.setBoolean(key, ((Boolean) value).booleanValue());
                if (!flag) {
                    continue;
                }
            }
            if (value instanceof Long) {
                configStore.setLong(key, ((Long) value).longValue());
                if (!flag) {
                    continue;
                }
            }
            if (value instanceof List) {
                configStore.setStringList(key, (List<String>) value);
                if (!flag) {
                    continue;
                }
            }
            throw new ReflectiveOperationException(strings[1] + value.getClass());
        }

        // the static map from field ids to names
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            if (Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            if (!field.isAnnotationPresent(FieldIdMap.class)) {
                continue;
            }
            Object value = field.get(null);
            if (value instanceof BidirectionalMap) {
                map = (BidirectionalMap) value;
                break;
            }
        }

        // fields labelled by id
        if (map != null) {
            fields = type.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                if (!Modifier.isPublic(field.getModifiers())) {
                    continue;
                }
                if (!field.isAnnotationPresent(FieldId.class)) {
                    continue;
                }
                int id = field.getAnnotation(FieldId.class).value();
                String key = map.get(id);
                if (key == null) {
                    ConsoleLogger.warn(strings[2] + id + strings[0]
                            + field.getDeclaringClass().getSimpleName() + "."
                            + field.getName() + ")");
                    continue;
                }
                Object value = field.get(config);
                if (value instanceof Integer) {
                    configStore.setInt(key, ((Integer) value).intValue());
                    continue;
                }
                if (value instanceof String) {
                    configStore.setString(key, (String) value);
                    continue;
                }
                if (value instanceof Double) {
                    configStore.setDouble(key, ((Double) value).doubleValue());
                    continue;
                }
                if (value instanceof Boolean) {
                    configStore.setBoolean(key, ((Boolean) value).booleanValue());
                    continue;
                }
                if (value instanceof Long) {
                    configStore.setLong(key, ((Long) value).longValue());
                    continue;
                }
                if (value instanceof List) {
                    configStore.setStringList(key, (List<String>) value);
                    continue;
                }
                throw new ReflectiveOperationException(strings[1] + value.getClass());
            }
        }

        new FileSaver().saveTo(configStore, file);
        if (TextFormatter.mode == 0) {
            return;
        }
        ValueHolder.loaded = !flag;
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4b;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 7) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 30;
                    break;
                case 4:
                    key = 45;
                    break;
                case 5:
                    key = 63;
                    break;
                default:
                    key = 75;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }
}
