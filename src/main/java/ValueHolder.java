/**
 * Holds a typed config value.
 */
public class ValueHolder<T> {

	/**
	 * Checked by the control flow of {@link ConfigSerializer}; false on the plain path.
	 */
	public static boolean loaded;

	private Category category;
	private T value;

	/**
	 * Protected, so holders are made only by subclasses or classes in the same package.
	 */
	protected ValueHolder(Category category, T value) {
		this.category = category;
		this.value = value;
	}

	public T get() {
		return value;
	}

	public Category getCategory() {
		return category;
	}
}
