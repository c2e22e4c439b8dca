/*
 * Backs BufferedLogWriter with a StringWriter; toString returns its text only in mode 'd',
 * otherwise null.
 */
import java.io.StringWriter;

public class CaptureWriter
  extends BufferedLogWriter
{
  public CaptureWriter()
  {
    super(new StringWriter());
  }
  
  @Override
  public String toString()
  {
    return mode == 'd' ? writer.toString() : null;
  }
}
