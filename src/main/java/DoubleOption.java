public class DoubleOption extends ValueHolder<Double> {
    protected DoubleOption(Double newValue) {
        super(Category.DOUBLE, newValue);
    }
}
