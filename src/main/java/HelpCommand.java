import org.bukkit.command.CommandSender;

@Rank(
   value = 0
)
public class HelpCommand extends AbstractCommand {
   private static final String helpMessage = decode(prepare("JO\u0002\u0019S[\u00196\u001d\u0019\u0016D\u001a\u0004\u007fO\u000b\u0011SW\u0015t^\u0008^LU\u001asI\u0002\u000c\u001b0[jX\u001f\u0018\u0001R\u0011vMMS\u0001N\u001csNM\u0016DV\u0004\u0010\u0012\u001d\u001bS\\TwR\u0003\u0017UU\u0006:\u0010M\nTH\u001a:D\u0002\u000bS\u001a\u0019uS\u0004\nNHTuSM\u0011S\u001a\u001b|[V^RT\u0011{VM\nN\u001a\u0004s^\u0006^@\u001a\u0004{Z\u0008R\u0001I\u0017hR\u0001\u0012\u0001N\u001c\u007f\u001d\u0005\u0011UX\u0015h\u001d\u0019\u0011\u0001N\u0001hSM\u0017U0[jX\u001f\u0018\u0001\\\u0006\u007fX\u0017\u001b\u0001\u0017TrR\u0001\u001a\u0001N\u001c\u007f\u001d\u001e\u001bSL\u0011h\u001d\u000b\u0017W_TiX\u000e\u0011O^\u0007:\u0015\u000c^M[\u0013:I\u0008\rU\u0013"));

   public HelpCommand() {
      int count = SmartList.gate;
      this.command = Messages.helpCommand;
      this.aliases = new String[]{Messages.helpAlias, Messages.helpShortAlias};
      this.permissionNodes = new String[]{Permissions.HELP.getNode()};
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
