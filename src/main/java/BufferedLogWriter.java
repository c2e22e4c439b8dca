import java.io.IOException;
import java.io.Writer;

/**
 * A writer that hands what is written to the writer around which it is built.
 */
public class BufferedLogWriter extends Writer {

	protected Writer writer;

	// 'd': written text goes straight to the writer
	protected char mode = 'd';

	public BufferedLogWriter(Writer writer) {
		this.writer = writer;
	}

	@Override
	public void write(char[] buffer, int offset, int length) throws IOException {
		writer.write(buffer, offset, length);
	}

	@Override
	public void flush() throws IOException {
		writer.flush();
	}

	@Override
	public void close() throws IOException {
		writer.close();
	}
}
