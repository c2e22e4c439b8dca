import org.bukkit.Sound;

/**
 * The sounds of the monitor's page selector.
 */
public enum Sounds {
	/**
	 * A name missing from the server's Sound enum makes this enum fail to load.
	 */
	ACTIVATE(Sound.LEVEL_UP),
	START(Sound.CLICK),
	STOP(Sound.NOTE_BASS),
	SWITCH(Sound.NOTE_PLING);

	private Sound sound;

	Sounds(Sound sound) {
		this.sound = sound;
	}

	public Sound getSound() {
		return sound;
	}
}
