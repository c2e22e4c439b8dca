/*
 * Turns a File into a ConfigStore, leaving the parsing to implementations.
 */
import java.io.File;

public interface FileLoader {

    ConfigStore load(File file);
}
