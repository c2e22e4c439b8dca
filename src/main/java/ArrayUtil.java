public class ArrayUtil {

	public static void fill(double[] array, double value) {
		for (int i = 0; i < array.length; i++) {
			array[i] = value;
		}
	}

	// the oldest sample leaves at the front, the new one comes in last
	public static void shiftIn(double[] array, double value) {
		if (array.length == 0) {
			return;
		}
		System.arraycopy(array, 1, array, 0, array.length - 1);
		array[array.length - 1] = value;
	}
}
