public class BooleanOption extends ValueHolder<Boolean> {

    protected BooleanOption(Boolean value) {
        super(Category.BOOLEAN, value);
    }
}
