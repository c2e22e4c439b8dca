/**
 * Holds an Integer value, passing Category.INTEGER to the ValueHolder constructor.
 */
public class IntegerValue extends ValueHolder<Integer> {
	
	protected IntegerValue(Integer value) {
		super(Category.INTEGER, value);
	}

}
