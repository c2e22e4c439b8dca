import org.bukkit.command.CommandSender;

@Rank(
   value = 0
)
public class HelpCommand extends AbstractCommand {
   private static final String helpMessage = decode(prepare(""));

   public HelpCommand() {
      int count = SmartList.gate;
      this.command = Messages.helpCommand;
      this.aliases = new String[]{Messages.helpAlias, Messages.helpShortAlias};
      this.permissions = new String[]{Permissions.HELP.getNode()};
      this.usage = Messages.usage;
      this.description = Messages.helpDescription;
      this.permission = PluginModule.CORE;
      if(Counter.modCount != 0) {
         SmartList.gate = count + 1;
      }

   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      sender.sendMessage(helpMessage);
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x74;
      }

      return chars;
   }

   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 26;
            break;
         case 1:
            key = 61;
            break;
         case 2:
            key = 109;
            break;
         case 3:
            key = 126;
            break;
         case 4:
            key = 33;
            break;
         case 5:
            key = 58;
            break;
         default:
            key = 116;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
