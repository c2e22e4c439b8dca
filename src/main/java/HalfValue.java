/**
 * Holds a double and returns it whole or halved; the int variants cast after dividing, truncating
 * toward zero, so 5.0 halves to 2 and -5.0 to -2.
 */
public class HalfValue {
	private double value;

	public HalfValue(double value) {
		this.value = value;
	}


	public int halfAsInt() {
		return (int) (value / 2);
	}

	public double halfAsDouble() {
		return value / 2;
	}

	public double getValue() {
		return value;
	}
	public int truncatedValue() {
		return (int)value;
	}
}
