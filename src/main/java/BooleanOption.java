public class BooleanOption extends ValueHolder<Boolean> {

    protected BooleanOption(Boolean nullValue) {
        super(Category.BOOLEAN, nullValue);
    }
}
