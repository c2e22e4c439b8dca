/**
 * ValueHolder carrying a Long tagged with Category.NUMBER; the protected constructor limits
 * creation to subclasses and same-package code.
 */
public class LongOption extends ValueHolder<Long> {

	protected LongOption(Long value) {
		super(Category.NUMBER, value);
	}

}
