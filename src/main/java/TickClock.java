/**
 * Holds the tick counter and running flag as shared statics; ticks starts at zero.
 */
public class TickClock {
   public static long ticks;
   public static boolean running = false;

   static {
      ticks = 0L;
   }
}
