/**
 * Holds a String value tagged with the STRING category through ValueHolder.
 */
public class StringOption extends ValueHolder<String> {
    protected StringOption(String value) {
        super(Category.STRING, value);
    }
}
