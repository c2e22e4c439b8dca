import java.lang.reflect.InvocationTargetException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandHandler implements Service, CommandExecutor, Listener {

	private SmartList<SubCommand> subCommands;
	
	private boolean started;
	
	@Override
	public void start() {
		started = false;
	}

	@Override
	public void stop() {
		CorePlugin.unregister(this);
	}
	
	public void begin() {
		started = true;
		Bukkit.getPluginCommand(Messages.commandLabel).setExecutor(this);
		int b = ModuleManager.count;
		CorePlugin.registerListener(this);
		
		subCommands = new SmartList<SubCommand>();
		for (Class<?> clazz : AnnotationScanner.classesByGroup.get(0)) {
			try {
				Object subCommand = clazz.getConstructor().newInstance();
				subCommands.add((SubCommand) subCommand);
				ConsoleLogger.logPlugin(messages[0] + subCommand.getClass().getSimpleName());
			} 
			catch (InstantiationException e) {
				e.printStackTrace();
			} 
			catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
			catch (IllegalArgumentException e) {
				e.printStackTrace();
			} 
			catch (InvocationTargetException e) {
				e.printStackTrace();
			} 
			catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			catch (SecurityException e) {
				e.printStackTrace();
			}
			if (b != 0) break;
		}
	}

	@Override
	public void tick() {
		if (!started)
			begin();
	}
	
	public void sendMessage(final CommandSender sender, final String message) {
		MessageUtil.send(sender, message);
	}
	
	public void sendPrefixedMessage(final CommandSender sender, final String message) {
		sendMessage(sender, Counter.PREFIX + message);
	}

	public boolean onCommand(final CommandSender sender, final Command command, final String label, String[] args) {
		int b = ModuleManager.count;
		if (command.getName().equalsIgnoreCase(Messages.commandLabel)) {
			boolean isPlayer = sender instanceof Player;
			Player  playerSender = isPlayer ? (Player) sender : null;
			System.out.println(isPlayer);
			if (!PluginPermission.permissions.check(sender)) {
		    sendPrefixedMessage(sender, Messages.noPermission);
		    return true;
		  }
			if (args.length == 0) {
				// DEFAULT command
				onCommand(isPlayer ? playerSender : sender, command, label, new String[] { "help" });
				return true;
			}
			
			SubCommand subCommand = null;
			for (SubCommand sC : subCommands)
				if (sC.getCommand().equalsIgnoreCase(args[0])) {
					subCommand = sC;
					break;
				}
			
			if (subCommand == null) {
			  // Scan for aliases
			  search : for (SubCommand sC : subCommands) {
			    if (b != 0) return false;
			    for (String alias : sC.getAliases())
			      if (alias.equalsIgnoreCase(args[0])) {
			        subCommand = sC;
			        if (b == 0) break search;
			      }
			  }
			}
	    
			if (subCommand != null) {
			  SenderContext context = SenderContext.of(sender);
				if (!subCommand.getPermission().check(context)) {
			    sendPrefixedMessage(sender, messages[1] + context.getName());
		      return true;
		    }
			}
	    
			if (subCommand == null) {
				onCommand(isPlayer ? playerSender : sender, command, label, new String[] { "help" });
				return true;
			}
	    
			if (args.length == 1) {
				subCommand.execute(isPlayer ? playerSender : sender, new String[0]);
				if (b == 0)
					return true;
			}
			
			final String[] subArgs = new String[args.length - 1];
			for (int i = 1; i < args.length; i++) {
				subArgs[i - 1] = args[i];
				if (b != 0) break;
			}
			subCommand.execute(isPlayer ? playerSender : sender, subArgs);
			return true;
		}
    return false;
	}
	
  private static final String messages[];
	// Decodes the message table from a length-prefixed encoded string
	static {
		String[] g = new String[2];
		int i = 0;
		String b = "\\;)\u0004W\\D%t!F;1I[SY?:+\u001d\u0016GSzt0\u0001_A\u0000l!&\nY_M~: E\u0016";
		int c = "\\;)\u0004W\\D%t!F;1I[SY?:+\u001d\u0016GSzt0\u0001_A\u0000l!&\nY_M~: E\u0016".length();
		char e = 9;
		int d = -1;
		while (true) {
			d++;
			String l = decode(decode(b.substring(d, d + e)));
			g[i++] = l;
			if ((d += e) >= c)
				break;
			e = b.charAt(d);
		}
		messages = g;
	}
	
	private static char[] decode(String s) {
		char[] x = s.toCharArray();
		if (x.length < 2)
			x[0] ^= ' ';
		return x;
	}
  
  private static String decode(char[] x) {
    int length = x.length;
    int i = 0;
    while (length > i) {
      x[i] ^= (i % 7 == 0) ? 31 : (i % 7 == 1) ? 'T' : (i % 7 == 2) ? 'D' : (i % 7 == 3) ? 'i' : (i % 7 == 4) ? '6' : (i % 7 == 5) ? '2' : (i % 7 == 6) ? ' ' : ' ';
      i++; length = x.length;
    }
    return new String(x).intern();
  }
}
