/*
 * convertAll calls convert on each element in the collection's iteration order and gathers the
 * results in a new SmartList.
 */
import java.util.Collection;

/**
 * Converts objects one by one.
 */
public interface Converter {

	Object convert(Object object);

	default SmartList<Object> convertAll(Collection<?> objects) {
		SmartList<Object> converted = new SmartList<Object>();
		for (Object object : objects) {
			converted.add(convert(object));
		}
		return converted;
	}
}
