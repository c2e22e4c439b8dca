public class LongStat extends AbstractStateHolder {
   private static final String[] labels;

   static {
      // Unpacks the encoded name and description
      String[] decoded = new String[2];
      int index = 0;
      String packed = "\u0010+d\u0008e\u0007\u000f(7s\u0015\u0012\r=`\u001ce\u0007\u000f(7s\u0015e\u0003\u0004e-r\u0009";
      int length = "\u0010+d\u0008e\u0007\u000f(7s\u0015\u0012\r=`\u001ce\u0007\u000f(7s\u0015e\u0003\u0004e-r\u0009".length();
      char chunk = '\u000b';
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
      this.setID(Identifiers.SYSTEM_LOAD.toString());
      this.setValue(1.0D);
      this.setColors(Counter.PRIMARY, Counter.PRIMARY);
      this.setInterval(1);
   }

   @Override
   public void update() {
      this.setValue(this.getMonitor().getUsedMemory());
   }

   @Override
   public String get() {
      return TextFormatter.formatBinarySize((long)this.getValue());
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x6a;
      }

      return chars;
   }

   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 69;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 1;
            break;
         case 3:
            key = 108;
            break;
         case 4:
            key = 69;
            break;
         case 5:
            key = 106;
            break;
         default:
            key = 106;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
