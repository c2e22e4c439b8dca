/*
 * Holds one player's monitor flag together with the page selector's indexes, counters, flags, last
 * held slot and last height. Only the monitor flag outlives the object: the constructor reads it
 * from a static map keyed by player name, defaulting to false, and save writes it back, so a
 * player who quits and joins again keeps it, as HudTest checks. Every other field starts afresh
 * with each new instance, the slot and height taken from the player at that moment.
 */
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
	/**
	 * SneakGuard.calcVolume reads this and can lower it: HudTest sets 35 and reads 20 afterwards.
	 */
	private int counter;
	private boolean locked;
	private boolean menuOpen;
	/**
	 * Starts at -1, while every other int field starts at 0.
	 */
	private int currentIndex = -1;
	private int scrollDirection;
	private int highlight;
	private int heldSlot;
	private double lastY;
	private boolean movingVertically;
	private int savedIndex;

	public PlayerStats(Player owner) {
		this.owner = owner;
		// Keyed by name rather than UUID; a name with no entry gives false.
		this.monitoring = saved.getOrDefault(owner.getName(), false);
		// Taken from the player's current state rather than left at zero.
		this.heldSlot = owner.getInventory().getHeldItemSlot();
		this.lastY = owner.getLocation().getY();
	}

	public void save() {
		// Replaces any earlier entry for this name; the map is private and nothing in it is ever
		// removed.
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

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isMenuOpen() {
		return menuOpen;
	}

	public boolean getMenuOpen() {
		return menuOpen;
	}

	public void setMenuOpen(boolean menuOpen) {
		this.menuOpen = menuOpen;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int getScrollDirection() {
		return scrollDirection;
	}

	public void setScrollDirection(int scrollDirection) {
		this.scrollDirection = scrollDirection;
	}

	public int getHighlight() {
		return highlight;
	}

	public void setHighlight(int highlight) {
		this.highlight = highlight;
	}

	public int getHeldSlot() {
		return heldSlot;
	}

	public void setHeldSlot(int heldSlot) {
		this.heldSlot = heldSlot;
	}

	public double getLastY() {
		return lastY;
	}

	public void setLastY(double lastY) {
		this.lastY = lastY;
	}

	public boolean isMovingVertically() {
		return movingVertically;
	}

	public void setMovingVertically(boolean movingVertically) {
		this.movingVertically = movingVertically;
	}

	public int getSavedIndex() {
		return savedIndex;
	}

	public void setSavedIndex(int savedIndex) {
		this.savedIndex = savedIndex;
	}
}
