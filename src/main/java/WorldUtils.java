/*
 * Static helpers over Bukkit's loaded worlds; a world counts as present when Bukkit.getWorld
 * returns non-null for its name.
 */
import org.bukkit.Bukkit;
import org.bukkit.World;

public class WorldUtils {
    public static SmartList<World> getWorlds() {
        return new SmartList<>(Bukkit.getWorlds());
    }

    public static boolean hasWorld(String name) {
        return getWorld(name) != null;
    }

    public static World getWorld(String name) {
        return Bukkit.getWorld(name);
    }
}
