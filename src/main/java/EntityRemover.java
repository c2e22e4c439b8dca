/*
 * Removes the given entity by calling its remove method.
 */
import org.bukkit.entity.Entity;

public class EntityRemover {

	public static void removeEntity(Entity entity) {
		entity.remove();
	}
}
