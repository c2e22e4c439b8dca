/*
 * The "monitor" subcommand, also reached as "hud", toggles the sending player's monitor through
 * the plugin's SneakGuard.
 */
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Turns a player's monitor on or off.
 */
@Rank(0)
public class MonitorCommand extends AbstractCommand {

	public MonitorCommand() {
		command = "monitor";
		aliases = new String[] { "hud" };
		permissionNodes = new String[0];
		usage = "/perf monitor";
		description = Messages.monitorDescription;
		// Passes only for a player for whom hud.isEnabledFor returns true; a console sender fails
		// the instanceof test.
		permission = context -> context.getSender() instanceof Player
				&& CorePlugin.instance.hud.isEnabledFor((Player) context.getSender());
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		CorePlugin.instance.hud.toggleMonitor((Player) sender);
	}
}
