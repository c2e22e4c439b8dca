/**
 * Holds a typed config value.
 */
public class ValueHolder<T> {

	/**
	 * Checked by the control flow of {@link ConfigSerializer}; false on the plain path.
	 */
	public static boolean loaded;

	private Category source;
	private T value;

	protected ValueHolder(Category source, T value) {
		this.source = source;
		this.value = value;
	}

	public T get() {
		return value;
	}

	public Category getSource() {
		return source;
	}
}
