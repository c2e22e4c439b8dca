/*
 * Keeps config values under string keys, each wrapped in a holder class chosen from the value's
 * runtime type. Values come in through loadFrom, putAll or the typed setters, and each setter
 * builds a new holder for its key. The set can be written out again as a JSON object or a YAML
 * configuration. The typed getters cast whatever the holder returns, so callers must ask for the
 * type that was stored.
 */
import java.util.Iterator;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.json.JSONObject;

/**
 * Stores config values.
 */
public class ConfigStore {

    private BidirectionalMap<String, ValueHolder<?>> values;

    /**
     * Decoded once when the class loads, then put before the class name that putObject writes to
     * the debug log.
     */
    private static final String typePrefix;

    static{
        typePrefix = decode(toXorChars("K\u007f56S\u007f\u001cy+,%ZnY8d<d"));
    }

    public ConfigStore(){
        values = new BidirectionalMap<String, ValueHolder<?>>();
    }

    public SmartList<String> keys(){
        return values.keyList();
    }

    public void putAll(JSONObject jo){
        for (String key : jo.keySet()){
            putObject(key, jo.get(key));
        }
    }

    /**
     * Builds a new JSONObject on each call, with one entry per key holding what get returns for
     * that key.
     */
    public JSONObject toMap(){
        JSONObject map = new JSONObject();
        for (String key : keys()){
            map.put(key, get(key));
        }
        return map;
    }

    public FileConfiguration toFileConfiguration(){
        FileConfiguration config = new YamlConfiguration();
        for (String key : keys()){
            config.set(key, get(key));
        }
        return config;
    }

    public void loadFrom(FileConfiguration config){
        // getKeys(true) also lists section paths. These match none of the checks below, so value
        // stays null and they are skipped, which leaves only leaf values stored.
        for (String key : config.getKeys(true)){
            ValueHolder<?> value = null;
            // The checks run in this order and the first match wins; a list is always read through
            // getStringList.
            if (config.isBoolean(key)){
                value = new BooleanOption(config.getBoolean(key));
            } else if (config.isDouble(key)){
                value = new DoubleOption(config.getDouble(key));
            } else if (config.isInt(key)){
                value = new IntegerValue(config.getInt(key));
            } else if (config.isString(key)){
                value = new StringOption(config.getString(key));
            } else if (config.isList(key)){
                value = new ListSetting(config.getStringList(key));
            }
            else if (config.isLong(key)) {
                value = new LongOption(config.getLong(key));
            }

            if (value != null) values.put(key, value);
        }
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public Category getCategory(String key) {
        return values.get(key).getCategory();
    }

    /**
     * These casts unbox the holder's value, so a type other than the stored one throws
     * ClassCastException, for example getInt on a key loaded as a long.
     */
    public int getInt(String key){
        return (int) values.get(key).get();
    }

    public Object get(String key){
        return values.get(key).get();
    }

    public long getLong(String key) {
        return (long) values.get(key).get();
    }

    /**
     * Works for every stored type, because it calls toString instead of casting.
     */
    public String getString(String key) {
        return values.get(key).get().toString();
    }

    public double getDouble(String key) {
        return (double) values.get(key).get();
    }

    public boolean getBoolean(String key) {
        return (boolean) values.get(key).get();
    }

    public List<String> getStringList(String key) {
        return (List<String>) values.get(key).get();
    }

    /**
     * Every instanceof test runs, but the types are disjoint, so at most one setter fires. A value
     * of any other type, such as a nested JSONObject, is only logged and not stored.
     */
    public void putObject(String key, Object value){
        if (value instanceof Integer){
            setInt(key, (int) value);
        }
        if (value instanceof Boolean){
            setBoolean(key, (boolean) value);
        }
        if (value instanceof Double){
            setDouble(key, (double) value);
        }
        if (value instanceof String){
            setString(key, (String) value);
        }
        if (value instanceof Long) {
            setLong(key, (Long) value);
        }
        if (value instanceof List) {
            setStringList(key, (List<String>) value);
        }
        ConsoleLogger.debugPlugin(typePrefix + value.getClass().toString());
    }

    public void setInt(String key, int value){
        values.put(key, new IntegerValue(value));
    }

    public void setBoolean(String key, boolean value){
        values.put(key, new BooleanOption(value));
    }

    public void setDouble(String key, double value){
        values.put(key, new DoubleOption(value));
    }

    public void setLong(String key, long value) {
        values.put(key, new LongOption(value));
    }

    public void setString(String key, String value) {
        values.put(key, new StringOption(value));
    }

    public void setStringList(String key, List<String> value){
        values.put(key, new ListSetting(value));
    }

    /**
     * Input of two or more characters is returned as it is; a single character is first XORed with
     * a fixed char.
     */
    private static char[] toXorChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) cs[0]^='<';
        return cs;
    }

    /**
     * XORs each character in place with a key picked by its index modulo 7, so index 8 reuses the
     * key of index 1. It then interns the result, and the input array is overwritten.
     */
    private static String decode(char[] cs) {
        int b = cs.length;
        char[] result = cs;
        for (int i = 0; b > i; i++) {
            char[] _cs = result;
            int _i = i;
            char c = _cs[_i];
            int key;
            switch (i % 7) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 68;
                    break;
                case 4:
                    key = 54;
                    break;
                case 5:
                    key = 27;
                    break;
                default:
                    key = 60;
                    break;
            }
            c ^= key;
            _cs[_i] = c;
        }
        String ret = new String(result).intern();
        return ret;
    }

}
