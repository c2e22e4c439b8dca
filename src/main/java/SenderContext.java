/*
 * Wraps a command sender for AccessRule checks, adding a factory method and the sender's name.
 */
import org.bukkit.command.CommandSender;

public class SenderContext extends SenderHolder {

	public SenderContext(CommandSender sender) {
		super(sender);
	}

	public static SenderContext of(CommandSender sender) {
		return new SenderContext(sender);
	}

	public String getName() {
		return getSender().getName();
	}
}
