import java.util.Iterator;

import org.bukkit.event.Listener;

@TypeFlag
public class ModuleManager implements Service, Tickable, Listener {
   private BidirectionalMap<String, Stat> stats;
   private PerformanceMonitor monitor;
   public static int count;
   private static final String[] strings;

   static {
      // Unpacks the encoded messages from two packed tables
      String[] decoded = new String[5];
      int index = 0;
      String packed = "\u0005a\u000c\u001aw\u001b\u001c)zY\u0003c_\u00132kY\u0005\u0015z\u0018\u00023\u0002f&\u000co\"Y\u001f}O\u00174x\u0018\u001a3";
      int length = "\u0005a\u000c\u001aw\u001b\u001c)zY\u0003c_\u00132kY\u0005\u0015z\u0018\u00023\u0002f&\u000co\"Y\u001f}O\u00174x\u0018\u001a3".length();
      char chunk = '\u0011';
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

               packed = "\u0015z\u0018\u0002";
               length = "\u0015z\u0018\u0002".length();
               chunk = '\u0004';
               pos = -1;
            }

            ++pos;
            part = packed.substring(pos, pos + chunk);
            phase = 0;
         }
      }
   }

   public ModuleManager() {
      this.stats = new BidirectionalMap<>();
      this.monitor = new PerformanceMonitor();
      this.registerAll();
   }

   public void register(Stat stat) {
      this.stats.put(stat.getID(), stat);
   }

   public Stat find(String id) {
      return this.stats.get(id);
   }

   private void registerAll() {
      this.register(new LevelStat());
      int gate = count;
      this.register(new RamPlaceholder());
      this.register(new ValueCommand());
      this.register(new LongStat());
      this.register(new UptimeStat());
      this.register(new GaugeStat());
      this.register(new LongValueStat());
      this.register(new DoubleStat());
      this.register(new TpsPlaceholder());
      this.register(new RollingStat());
      this.register(new ObfuscatedStatValue());
      this.register(new IntStat());
      this.register(new EntitiesStat());
      this.register(new StatEntry());

      for(Stat stat : this.stats.valueList()) {
         ConsoleLogger.logPlugin(strings[1] + stat.getID() + strings[2] + stat.getName() + strings[3] + stat.getInterval());
         stat.initialize();
         if(gate != 0) {
            break;
         }
      }

   }

   @Override
   public void start() {
      this.monitor.start();
      CorePlugin.registerListener(this);
      CorePlugin.addTickable(this);
   }

   @Override
   public void stop() {
      this.monitor.stop();
      CorePlugin.unregister(this);
      CorePlugin.removeTickable(this);
   }

   @Override
   public void tick() {
   }

   public PerformanceMonitor getMonitor() {
      return this.monitor;
   }

   @Override
   public void onTick() {
      int gate = count;
      Iterator<Stat> iterator = this.stats.valueList().iterator();

      while(iterator.hasNext()) {
         Stat stat = iterator.next();

         try {
            if(TickClock.ticks % stat.getInterval() == 0L) {
               stat.update();
            }
         } catch (Exception e) {
            ConsoleLogger.debugPlugin(strings[0] + stat.getName());
            e.printStackTrace();
         }

         if(gate != 0) {
            break;
         }
      }
   }

   @Override
   public String getLabel() {
      return strings[4];
   }

   private static char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x72;
      }

      return chars;
   }

   private static String decode(char[] chars) {
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 70;
            break;
         case 1:
            key = 14;
            break;
         case 2:
            key = 121;
            break;
         case 3:
            key = 118;
            break;
         case 4:
            key = 19;
            break;
         case 5:
            key = 59;
            break;
         default:
            key = 114;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
