/**
 * Holds one float that callers change in place; add and subtract follow ordinary float rounding
 * and overflow.
 */
public class MutableFloat {
   private float value;

   public MutableFloat(float value) {
      this.value = value;
   }

   public float get() {
      return this.value;
   }

   public void set(float value) {
      this.value = value;
   }

   public void add(float amount) {
      this.value += amount;
   }

   public void subtract(float amount) {
      this.value -= amount;
   }
}
