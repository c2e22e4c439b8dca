import org.json.JSONTokener;

/**
 * Reads a text character by character, on org.json.
 */
public class TokenScanner extends JSONTokener {

	public TokenScanner(String text) {
		super(text);
	}

	// the text up to the delimiter or the end of the line, trimmed
	public String readUntil(char delimiter) {
		return nextTo(delimiter);
	}

	public boolean hasMore() {
		return more();
	}

	public char expect(char c) {
		return next(c);
	}

	public WrappedException error(String message) {
		return new WrappedException(syntaxError(message));
	}
}
