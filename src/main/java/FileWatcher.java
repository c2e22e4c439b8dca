import java.io.File;
import java.util.Iterator;

public class FileWatcher implements Tickable {
   private BidirectionalMap<File, Long> lastModified;
   private BidirectionalMap<File, Long> lengths;
   private BidirectionalMap<File, Runnable> callbacks;
   public static int count;
   private static final String[] strings;

   static {
      // Unpacks the encoded messages from two packed tables
      String[] decoded = new String[4];
      int index = 0;
      String packed = "K+B]muby!F\u0009Z#Z[%kmjb";
      int length = "K+B]muby!F\u0009Z#Z[%kmjb".length();
      char chunk = '\n';
      int pos = -1;

      outer:
      while(true) {
         ++pos;
         String part = packed.substring(pos, pos + chunk);
         int phase = -1;

         while(true) {
            String value = decode(prepare(part));
            switch(phase) {
            case 0:
               decoded[index++] = value;
               if((pos += chunk) < length) {
                  chunk = packed.charAt(pos);
                  break;
               }

               strings = decoded;
               break outer;
            default:
               decoded[index++] = value;
               if((pos += chunk) < length) {
                  chunk = packed.charAt(pos);
                  continue outer;
               }

               packed = "-5OKmffa'Z])\"l\u007fbCW;gg\u0008-!FY#efi";
               length = "-5OKmffa'Z])\"l\u007fbCW;gg\u0008-!FY#efi".length();
               chunk = '\u0015';
               pos = -1;
            }

            ++pos;
            part = packed.substring(pos, pos + chunk);
            phase = 0;
         }
      }
   }

   public FileWatcher() {
      this.lastModified = new BidirectionalMap<>();
      this.lengths = new BidirectionalMap<>();
      this.callbacks = new BidirectionalMap<>();
   }

   public void watch(File file, Runnable callback) {
      int gate = count;
      this.lastModified.put(file, file.lastModified());
      this.lengths.put(file, file.length());
      this.callbacks.put(file, callback);
      ConsoleLogger.logPlugin((new StringBuilder(strings[1])).append(file.getAbsolutePath()).toString());
      if(gate != 0) {
         ++Counter.modCount;
      }

   }

   public void unwatch(File file) {
      this.lastModified.remove(file);
      int gate = count;
      this.lengths.remove(file);
      this.callbacks.remove(file);
      if(Counter.modCount != 0) {
         count = gate + 1;
      }

   }

   public void clear() {
      this.lastModified.clear();
      this.lengths.clear();
      this.callbacks.clear();
   }

   @Override
   public void onTick() {
      int gate = count;
      Iterator<File> iterator = this.lastModified.keyList().iterator();
      boolean checkNext = gate == 0;

      while(true) {
         if(checkNext && !iterator.hasNext()) {
            if(gate == 0) {
               return;
            }

            continue;
         }

         File file = iterator.next();
         checkNext = true;

         try {
            if(file.exists() && (file.lastModified() != this.lastModified.get(file).longValue() || file.length() != this.lengths.get(file).longValue())) {
               ConsoleLogger.logPlugin((new StringBuilder(String.valueOf(file.getName()))).append(strings[3]).toString());
               this.callbacks.get(file).run();
               this.lastModified.put(file, file.lastModified());
               this.lengths.put(file, file.length());
            }

            if(!file.exists() || file.isDirectory()) {
               ConsoleLogger.logPlugin((new StringBuilder(String.valueOf(file.getName()))).append(strings[2]).toString());
               this.unwatch(file);
            }
         } catch (Exception e) {
            // a failing file is skipped and checked again on the next tick
         }
      }
   }

   @Override
   public String getLabel() {
      return strings[0];
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 3;
      }

      return chars;
   }

   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 13;
            break;
         case 1:
            key = 66;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 56;
            break;
         case 4:
            key = 77;
            break;
         case 5:
            key = 2;
            break;
         default:
            key = 3;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
