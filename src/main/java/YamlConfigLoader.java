/*
 * Loads a YAML file into a new ConfigStore through Bukkit's YamlConfiguration.
 */
import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YamlConfigLoader implements FileLoader {
   @Override
   public ConfigStore load(File file) {
      ConfigStore store = new ConfigStore();

      try {
         FileConfiguration config = new YamlConfiguration();
         config.load(file);
         store.loadFrom(config);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return store;
   }
}
