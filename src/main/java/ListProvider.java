/**
 * Contract for adding elements of type T one at a time and producing them as a SmartList.
 */
public interface ListProvider<T> {
	void add(T obj);

	SmartList<T> asSmartList();
}
