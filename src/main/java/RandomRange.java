/**
 * Stores a min/max pair as doubles and draws random values from it or tests whether a number lies
 * inside it.
 */
public class RandomRange {
    private double min;
    private double max;

    public RandomRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public RandomRange(int min, int max) {
        this((double) min, (double) max);
    }

    public RandomRange(long min, long max) {
        this((double) min, (double) max);
    }

    public double randomDouble() {
        return this.min + (Math.random() * (this.max - this.min));
    }

    public int randomInt() {
        return (int) randomLong();
    }

    /**
     * Widens the span by one so integral bounds are both reachable: for min 1 and max 3, the value
     * before flooring lies in [1, 4), giving 1, 2 or 3.
     */
    public long randomLong() {
        return (long) Math.floor(this.min + (Math.random() * ((this.max - this.min) + 1.0d)));
    }

    /**
     * Both ends are inclusive, unlike randomDouble, which stays below max.
     */
    public boolean containsDouble(double number) {
        return number >= this.min && number <= this.max;
    }

    public boolean containsInt(int number) {
        return containsDouble(number);
    }

    public boolean containsLong(long number) {
        return containsDouble(number);
    }

    public double getMin() {
        return this.min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return this.max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
