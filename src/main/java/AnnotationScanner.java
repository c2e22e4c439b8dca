/*
 * Runs once, when the class loads, and fills classesByGroup. It reads the entry names of the
 * directory or jar this class was loaded from. It skips every name that is not a .class file or
 * that contains a '/'. Each remaining class is loaded without running its static initializers, and
 * those carrying Rank are filed under their Rank value. An exception prints its stack trace and
 * ends the scan, so groups filed before it stay.
 */
import java.io.File;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the plugin's own classes that carry {@link Rank}, grouped by its value.
 */
public class AnnotationScanner {

	public static final BidirectionalMap<Integer, SmartList<Class<?>>> classesByGroup = new BidirectionalMap<>();

	static {
		SmartList<String> names = new SmartList<String>();
		try {
			File source = new File(AnnotationScanner.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (source.isDirectory()) {
				for (String file : source.list()) {
					names.add(file);
				}
			} else {
				try (JarFile jar = new JarFile(source)) {
					Enumeration<JarEntry> entries = jar.entries();
					while (entries.hasMoreElements()) {
						names.add(entries.nextElement().getName());
					}
				}
			}
			for (String name : names) {
				// the plugin's classes are those of the default package
				if (!name.endsWith(".class") || name.contains("/")) {
					continue;
				}
				// Cuts the six characters of ".class", so "Foo.class" gives "Foo"; false keeps the
				// class uninitialized.
				Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, AnnotationScanner.class.getClassLoader());
				if (type.isAnnotationPresent(Rank.class)) {
					int group = type.getAnnotation(Rank.class).value();
					classesByGroup.putIfAbsent(group, new SmartList<Class<?>>());
					classesByGroup.get(group).add(type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
