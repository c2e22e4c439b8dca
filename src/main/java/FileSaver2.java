import java.io.File;

public interface FileSaver2 {

    void saveTo(ConfigStore config, File file);
}
