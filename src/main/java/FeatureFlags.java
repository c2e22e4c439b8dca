import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;

/**
 * What the running server offers.
 */
public class FeatureFlags {

	// the first server version whose chat packet takes a ChatMessageType
	public static final String chatTypeVersion = "v1_12_R1";

	public static boolean isAvailable() {
		return Bukkit.getServer() != null;
	}

	public static String getServerVersion() {
		return NmsBridge.getVersion();
	}

	public static boolean canToggleAi() {
		try {
			LivingEntity.class.getMethod("setAI", boolean.class);
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
