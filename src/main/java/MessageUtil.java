/*
 * Sends text to a command sender after turning '&' colour codes into section codes; sendMessage
 * only delegates to send.
 */
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageUtil {

	// translates the '&' colour codes, then sends
	public static void send(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	public static void sendMessage(CommandSender sender, String message) {
		send(sender, message);
	}
}
