/*
 * Wraps a Bukkit command sender in a Marker object and returns it through a getter.
 */
import org.bukkit.command.CommandSender;

public class SenderHolder implements Marker {
    private CommandSender sender;

    public SenderHolder(CommandSender sender) {
        this.sender = sender;
    }

    public CommandSender getSender() {
        return this.sender;
    }
}
