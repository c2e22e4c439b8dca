/*
 * Two permission nodes, each checkable against a sender, plus two player predicates that read
 * config.yml on every call. worldCheck passes when the player's world name is listed under
 * monitor.worlds. permissionCheck passes when the player holds the node named by
 * monitor.permission.
 */
import java.util.function.Predicate;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The permissions of the plugin, and which players may use the monitor (from config.yml).
 */
public enum PluginPermission {
	DEFAULT("program.lag"),
	USE("program.use");

	/**
	 * Another name for USE.
	 */
	public static final PluginPermission permissions = USE;

	public static final Predicate<Player> worldCheck = player -> CorePlugin.instance.settings
			.getStringList("monitor.worlds").contains(player.getWorld().getName());

	public static final Predicate<Player> permissionCheck = player -> player
			.hasPermission(CorePlugin.instance.settings.getString("monitor.permission"));

	private String node;

	PluginPermission(String node) {
		this.node = node;
	}

	public String getNode() {
		return node;
	}

	public boolean check(CommandSender sender) {
		return sender.hasPermission(node);
	}
}
