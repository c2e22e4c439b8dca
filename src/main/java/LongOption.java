public class LongOption extends ValueHolder<Long> {

	protected LongOption(Long obj) {
		super(Category.NUMBER, obj);
	}

}
