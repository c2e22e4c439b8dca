public class StringOption extends ValueHolder<String> {
    protected StringOption(String newValue) {
        super(Category.STRING, newValue);
    }
}
