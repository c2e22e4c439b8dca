/**
 * Keeps an int inside 0 up to max minus one, wrapping after every set, add, subtract or change of
 * max.
 */
public class WrappingCounter {

    private int value = 0;
    private int max;

    public WrappingCounter(int max) {
        this.max = max;
    }

    public WrappingCounter setValue(int value) {
        this.value = value;
        wrap();
        return this;
    }

    public WrappingCounter add(int amount) {
        this.value += amount;
        wrap();
        return this;
    }

    public WrappingCounter subtract(int amount) {
        this.value -= amount;
        wrap();
        return this;
    }

    public int get() {
        return value;
    }

    /**
     * A max of zero makes the modulo throw ArithmeticException.
     */
    public void wrap() {
        // For max 10, -3 becomes 10 - 3 = 7 and -10 becomes 10, which the modulo turns to 0; 23
        // becomes 3.
        if (value < 0) {
            value = max - (Math.abs(value) % max);
        }
        value %= max;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        wrap();
    }

}
