import org.bukkit.command.CommandSender;

@Rank(
   value = 0
)
public class HelpCommand extends AbstractCommand {
   private static final String helpMessage = decode(prepare(""));

   public HelpCommand() {
      int count = PlayerCommand.instanceCount;
      this.command = Messages.HELP_COMMAND;
      this.aliases = new String[]{Messages.HELP_ALIAS, Messages.HELP_SHORT_ALIAS};
      this.permissions = new String[]{Permissions.HELP.getNode()};
      this.usage = Messages.HELP_USAGE;
      this.description = Messages.HELP_DESCRIPTION;
      this.plugin = PluginModule.CORE;
      if(Counter.modCount != 0) {
         PlayerCommand.instanceCount = count + 1;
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
