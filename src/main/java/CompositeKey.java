/**
 * Combines a plain CyclingText with one built from the counters' strings: first three times, then
 * second, third three times, then second. toString puts the styled part first, and the constructor
 * bumps Counter.modCount when CyclingText.cycle is set.
 */
public class CompositeKey {
   private CyclingText plain;
   private CyclingText styled;

   public CompositeKey(Counter first, Counter second, Counter third) {
      boolean active = CyclingText.cycle;
      this.plain = new CyclingText();
      this.styled = new CyclingText(first.toString(), first.toString(), first.toString(), second.toString(), third.toString(), third.toString(), third.toString(), second.toString());
      if(active) {
         ++Counter.modCount;
      }

   }

   @Override
   public String toString() {
      return (new StringBuilder(String.valueOf(this.styled.toString()))).append(this.plain.toString()).toString();
   }
}
