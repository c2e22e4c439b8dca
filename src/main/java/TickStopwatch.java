public class TickStopwatch
{
  private long elapsedNanos;
  private long startNanos;
  private long elapsedMillis;
  private long startMillis;
  private double elapsedMillisPrecise;
  private boolean running;

  public TickStopwatch()
  {
    reset();
    running = false;
  }
  
  public void begin() {
    running = true;
    startNanos = System.nanoTime();
    startMillis = System.currentTimeMillis();
  }
  
  public void end() {
    if (!running) {
      return;
    }
    running = false;
    
    elapsedNanos = (System.nanoTime() - startNanos);
    elapsedMillis = (System.currentTimeMillis() - startMillis);
    elapsedMillisPrecise = (elapsedNanos / 1000000.0D);
    // fall back to the wall clock when it differs from the nano timer by more than a millisecond
    elapsedMillisPrecise = (elapsedMillis - elapsedMillisPrecise > 1.01D ? elapsedMillis : elapsedMillisPrecise);
  }
  
  public void reset() {
    elapsedMillis = elapsedNanos = startNanos = startMillis = -1L;
    elapsedMillisPrecise = 0.0D;
    running = false;
  }
  
  public String formatElapsed(int decimals)
  {
    if (getNanos() < 1000.0D) {
      return TextFormatter.formatGrouped(getNanos()) + labels[0];
    }
    if (getPreciseMillis() < 1000.0D) {
      return TextFormatter.formatDecimal(getPreciseMillis(), decimals) + labels[1];
    }
    if (getSeconds() < 60.0D) {
      return TextFormatter.formatDecimal(getSeconds(), decimals) + "s";
    }
    if (getMinutes() < 60.0D) {
      return TextFormatter.formatDecimal(getMinutes(), decimals) + "min";
    }
    
    return TextFormatter.formatDecimal(getHours(), decimals) + "h";
  }
  
  public double getTicks()
  {
    return getPreciseMillis() / 50.0D;
  }
  
  public double getSeconds() {
    return getPreciseMillis() / 1000.0D;
  }
  
  public double getMinutes() {
    return getSeconds() / 60.0D;
  }
  
  public double getHours() {
    return getMinutes() / 60.0D;
  }
  
  public double getPreciseMillis()
  {
    return elapsedMillisPrecise;
  }
  
  public long getNanos()
  {
    return (long)(elapsedMillisPrecise * 1000000.0D);
  }
  
  public long getElapsedNanos()
  {
    return elapsedNanos;
  }
  
  public long getStartNanos()
  {
    return startNanos;
  }
  
  public long getMillis()
  {
    return elapsedMillis;
  }
  
  public long getStartMillis()
  {
    return startMillis;
  }
  
  public double getElapsedMillisDouble()
  {
    return elapsedMillisPrecise;
  }
  
  public boolean isRunning()
  {
    return running;
  }
  

  private static final String[] labels = new String[2];
  
  // Decodes the label table
  static
  {
    int labelCounter = 0;
    String data = "Gc\u0002Dc";
    int dataLen = data.length();
    char lastInc = 2;
    int i = -1;
    while (true) {
      i++;
      String dataSliced = data.substring(i, i + lastInc);
      labels[(labelCounter++)] = decodeString(decodeChars(dataSliced));
      if ((i += lastInc) >= dataLen) break;
      lastInc = data.charAt(i);
    }
  }
  




  private static char[] decodeChars(String s)
  {
    char[] in = s.toCharArray();
    if (in.length < 2) in[0] ^= 0x59;
    return in;
  }
  
  // XORs each char with a key that cycles every seven positions
  private static String decodeString(char[] in) {
    for (int i = 0; i < in.length; i++) {
      int c = '?';
      switch (i % 7) {
      case 5: 
        c = 2;
        break;
      case 1: 
        c = 16;
        break;
      case 3: 
        c = 55;
        break;
      case 0: 
        c = 41;
        break;
      case 4: 
        c = 22;
        break;
      case 6: 
        c = 89;
        break;
      case 2: 
        c = 67;
      }
      
      in[i] = ((char)(in[i] ^ c));
    }
    return new String(in).intern();
  }
}
