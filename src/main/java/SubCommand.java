/*
 * Contract for a subcommand. CommandHandler matches getCommand, then getAliases,
 * case-insensitively against the first argument, checks getPermission, and calls execute with the
 * remaining arguments.
 */
import org.bukkit.command.CommandSender;

public interface SubCommand {
	
	public String getCommand ();
	
	public String[] getAliases ();
	
	public String[] getPermissionNodes ();
	
	public String getUsage ();
	
	public String getDescription ();
	
	public AccessRule getPermission ();
	
	public void execute(CommandSender sender, String[] args);
}
