public class IntStat extends AbstractStateHolder {
   private static final String[] labels;

   static {
      // Unpacks the encoded name and description
      String[] decoded = new String[2];
      int index = 0;
      String packed = "S5B1\u00023\u0019\\6B&\u00142^?6L4\u00032I?3Mu\u0013?H?\u0010u\u0018";
      int length = "S5B1\u00023\u0019\\6B&\u00142^?6L4\u00032I?3Mu\u0013?H?\u0010u\u0018".length();
      char chunk = '\u0006';
      int pos = -1;

      while(true) {
         ++pos;
         String value = decode(prepare(packed.substring(pos, pos + chunk)));
         decoded[index++] = value;
         if((pos += chunk) >= length) {
            break;
         }

         chunk = packed.charAt(pos);
      }

      labels = decoded;
   }

   @Override
   public void initialize() {
      this.setName(labels[0]);
      this.setDescription(labels[1]);
      this.setID(Identifiers.LOADED_CLASSES.toString());
      this.setValue(0.0D);
      this.setColors(Counter.SECONDARY, Counter.SECONDARY);
      this.setInterval(1);
   }

   @Override
   public void update() {
      this.setValue(this.getMonitor().getLoadedClasses());
   }

   @Override
   public String get() {
      return (new StringBuilder("Classes ")).append(TextFormatter.formatGroupedInt((int)this.getValue())).toString();
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x2d;
      }

      return chars;
   }

   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 31;
            break;
         case 1:
            key = 90;
            break;
         case 2:
            key = 35;
            break;
         case 3:
            key = 85;
            break;
         case 4:
            key = 103;
            break;
         case 5:
            key = 87;
            break;
         default:
            key = 45;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
