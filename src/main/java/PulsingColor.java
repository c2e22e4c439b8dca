public class PulsingColor {
   private CyclingText plain;
   private CyclingText styled;

   public PulsingColor(DisplayColor first, DisplayColor second, DisplayColor third) {
      boolean active = CyclingText.cycle;
      this.plain = new CyclingText();
      this.styled = new CyclingText(first.toString(), first.toString(), first.toString(), second.toString(), third.toString(), third.toString(), third.toString(), second.toString());
      if(active) {
         ++DisplayColor.modCount;
      }

   }

   @Override
   public String toString() {
      return (new StringBuilder(String.valueOf(this.styled.toString()))).append(this.plain.toString()).toString();
   }
}
