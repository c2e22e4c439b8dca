/*
 * Holds a sound with its volume and pitch, and plays it to a player at that player's own location.
 */
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundEffect {

	private Sound sound;
	private Float volume;
	private Float pitch;

	public SoundEffect(Sound sound, Float volume, Float pitch) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
	}

	public void playFor(Player player) {
		player.playSound(player.getLocation(), sound, volume, pitch);
	}
}
