/**
 * Maps the names of the server's classes, methods and fields to those of the running server;
 * the server is not remapped, so each name stays as it is.
 */
public class ClassNames {

	public static String mapClassName(String name) {
		return name;
	}

	public static String mapMethodName(String name, Class<?> owner, Class<?>[] parameters) {
		return name;
	}

	public static String mapFieldName(Class<?> owner, String name) {
		return name;
	}
}
