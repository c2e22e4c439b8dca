public class ModularDouble
{
  private double value = 0.0D;
  private double mod;

  public ModularDouble(double mod)
  {
    this.mod = mod;
  }
  
  public ModularDouble set(double value)
  {
    this.value = value;
    normalize();
    return this;
  }
  
  public ModularDouble add(double amount) {
    value += amount;
    normalize();
    return this;
  }
  
  public ModularDouble subtract(double amount)
  {
    value -= amount;
    normalize();
    return this;
  }
  
  public double get()
  {
    return value;
  }
  


  public void normalize()
  {
    // negative values are mapped back into range, over as many periods as they reach
    if (value < 0.0D) {
      value = (mod - (Math.abs(value) % mod));
    }
    
    value %= mod;
  }
}
