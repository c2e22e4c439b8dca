/**
 * Keeps a fixed window of samples, starting as zeros, and averages it lazily: add passes each
 * sample to ArrayUtil.shiftIn and marks the cache dirty, and getAverage recomputes only then. The
 * sum is always divided by the full window length, so unfilled slots count as 0, and a zero-length
 * window yields NaN.
 */
public class RunningAverage {
	
	private double[] samples;
	private double average;
	private boolean dirty;

	public RunningAverage(int samples) {
		this.samples = new double[samples];
		ArrayUtil.fill(this.samples, 0D);
		this.average = 0;
		this.dirty = false;
	}
	
	public void add(double sample) {
		ArrayUtil.shiftIn(samples, sample);
		this.dirty = true;
	}
	
	public double getAverage() {
		if (dirty) {
			recompute();
			return getAverage();
		}
		return average;
	}
	
	private void recompute() {
		double avg = 0D;
		for (double sample : samples) {
			avg += sample;
		}
		avg /= samples.length;
		this.average = avg;
		this.dirty = false;
	}

}
