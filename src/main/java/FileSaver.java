/*
 * Saves a ConfigStore by converting it to a file configuration and writing that to the given file;
 * an IOException is printed and not rethrown.
 */
import java.io.File;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class FileSaver implements ConfigSaver {

	@Override
	public void saveTo(ConfigStore config, File file) {
		try {
			config.toFileConfiguration().save(file);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

}
