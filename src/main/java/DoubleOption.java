/**
 * Holds a Double value tagged with the DOUBLE category through ValueHolder.
 */
public class DoubleOption extends ValueHolder<Double> {
    protected DoubleOption(Double value) {
        super(Category.DOUBLE, value);
    }
}
