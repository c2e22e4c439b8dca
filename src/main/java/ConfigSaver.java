/*
 * Declares a single operation that writes a ConfigStore's settings out to a given file.
 */
import java.io.File;

public interface ConfigSaver {

    void saveTo(ConfigStore config, File file);
}
