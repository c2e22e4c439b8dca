import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * One player's monitor state.
 */
public class PlayerStats {

	// the monitor setting of each player who left, read back when they join again
	private static final ConcurrentHashMap<String, Boolean> saved = new ConcurrentHashMap<String, Boolean>();

	private Player owner;
	private boolean monitoring;
	private int counter;
	private boolean flagged;
	private boolean paused;
	private int currentIndex = -1;
	private int timeout;
	private int rank;
	private int delay;
	private double ratio;
	private boolean enabled;
	private int points;

	public PlayerStats(Player owner) {
		this.owner = owner;
		this.monitoring = saved.getOrDefault(owner.getName(), false);
		this.delay = owner.getInventory().getHeldItemSlot();
		this.ratio = owner.getLocation().getY();
	}

	public void save() {
		saved.put(owner.getName(), monitoring);
	}

	public Player getOwner() {
		return owner;
	}

	public boolean getMonitoring() {
		return monitoring;
	}

	public void setMonitoring(boolean monitoring) {
		this.monitoring = monitoring;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean getPausedState() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
