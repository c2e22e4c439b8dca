/**
 * Writes the plugin's log lines to the console.
 */
public class ConsoleLogger {

	public static void logPlugin(String message) {
		System.out.println("[Program] " + message);
	}

	public static void logObject(Object source, String message) {
		// Prefixes the simple class name of source, so a null source throws NullPointerException.
		System.out.println("[Program] [" + source.getClass().getSimpleName() + "] " + message);
	}

	public static void debugPlugin(String message) {
		System.out.println("[Program] [debug] " + message);
	}

	/**
	 * Only warnings go to standard error; the other three methods print to standard output.
	 */
	public static void warn(String message) {
		System.err.println("[Program] [warning] " + message);
	}
}
