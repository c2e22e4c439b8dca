import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;

public class TextFormatter
{
  private static NumberFormat numberFormat;

  private static DecimalFormat decimalFormat;


  public static String formatDurationMillis(double millis, int decimals)
  {
    if (millis < 1000) {
      return formatDecimal(millis, decimals) + labels[6];
    }
    if (millis / 1000 < 60) {
      return formatDecimal(millis / 1000, decimals) + " s";
    }
    if (millis / 1000 / 60 < 60) {
      return formatDecimal(millis / 1000 / 60, decimals) + " min";
    }
    return formatDecimal(millis / 1000 / 60 / 60, decimals) + " h";
  }


  public static String formatInt(int value)
  {
    return formatBigNumber(new BigInteger(String.valueOf(value)));
  }


  public static String formatLong(long value)
  {
    return formatBigNumber(new BigInteger(String.valueOf(value)));
  }


  public static String formatDoubleAsLong(double value)
  {
    return formatBigNumber(new BigInteger(String.valueOf((long)value)));
  }


  private static final String[] labels;

  public static int mode;

  // Decodes the label table from its two encoded segments
  static
  {
    String[] decoded = new String[34];
    int labelCounter = 0;
    String data = "\u0017E\u0008\u0010\r+o(\u0013\u0000\u0000\u0007\u0009\u000c(v2\u001d\u0000\u000b\u0015\u0010-t/\u001b\u0002\u0008\u000c+t\u0003JKj\u0003D.\u0006\u0003D\u00087\u0001M\u0009\n\n*s7\u001e\u0007\u000b\u000b\u0002D'\u000c\u0000\u0010+~>\u0011\u0007\u0008\u0009-u5\u0014\u0008\u00007i{\u0006\u0006\u0005\u000bd{{\u0006\u0006\u000b\u00107{5\u0016\r\u0015\u0010-t?\u0017\r\r\u0009(s4\u001c\n\u0017\u0000<n2\u001e\u0002\r\n*\u0001A\u000e\n\n2\u007f6\u0016\u000b\u0007\u000c(v2\u001d\u0000\u0001G\u0011\u0015\u0010%n/\u0007\u0001\u0016\u0001!y2\u001e\u0002\r\n*\u000c\u0017\u0000<~>\u0011\u0007\u0008\u0009-u5\u0007\u0006\u000c(v2\u001d\u0000\u000b\u0011\u000b \u007f8\u001b\u0002\u0008\u000c+t\u000f\u0017\u00004n>\u001c\n\u0001\u0006-v7\u001b\u0001\n\u0002\u000cE\u0001^\r\u000b\u00060u?\u0017\r\r\u0009(s4\u001c\u0002\u0009E\u000c\u0010\u0017!~>\u0011\u0007\u0008\u0009-u5\u000c\u0012\u000c#s5\u0006\u0007\u0008\u0009-u5\u000b\u0015\u0010%~)\u001b\u0002\u0008\u000c+t\u0003D(\u0006\n\u0017\u00004n2\u001e\u0002\r\n*\u0009\u0000\u0000's7\u001e\u0007\u000b\u000b";
    int dataLen = data.length();
    char lastInc = 2;
    int i = -1;
    while (true) {
      i++;
      String dataSliced = data.substring(i, i + lastInc);
      decoded[(labelCounter++)] = decodeString(decodeChars(dataSliced));
      if ((i += lastInc) >= dataLen) break;
      lastInc = data.charAt(i);
    }

    data = "\u000b\u00060s7\u001e\u0007\u000b\u000b\u0008\u0010\u0017-v7\u001b\u0001\n";
    dataLen = data.length();
    lastInc = 9;
    i = -1;
    while (true) {
      i++;
      String dataSliced = data.substring(i, i + lastInc);
      decoded[(labelCounter++)] = decodeString(decodeChars(dataSliced));
      if ((i += lastInc) >= dataLen) break;
      lastInc = data.charAt(i);
    }
    labels = decoded;
  }

  private static final String[] unitSuffixes = {
    labels[1], labels[2], labels[19], labels[33], labels[28], labels[3],
    labels[13], labels[30], labels[32], labels[8], labels[31], labels[20],
    labels[10], labels[26], labels[17], labels[12], labels[18], labels[21],
    labels[24], labels[15], labels[27] };
  private static final BigInteger thousand = BigInteger.valueOf(1000L);
  private static final NavigableMap<BigInteger, String> scale = new TreeMap();

  static
  {
    for (int i = 0; i < unitSuffixes.length; i++) {
      scale.put(thousand.pow(i + 1), unitSuffixes[i]);
    }
  }


  public static String formatBigNumber(BigInteger value)
  {
    Map.Entry e = scale.floorEntry(value);
    if (e == null) {
      return value.toString();
    }
    BigInteger divideBy = ((BigInteger)e.getKey()).divide(thousand);
    BigInteger shortValue = value.divide(divideBy);

    float preRounding = shortValue.floatValue() / 1000.0F;
    float result = (int)(preRounding * 100.0D) / 100.0F;

    return (result % 1.0F == 0.0F ? String.valueOf((int)result) : String.valueOf(result)) + " " + (String)e.getValue();
  }

  private static void ensureNumberFormat()
  {
    if (numberFormat == null) {
      numberFormat = NumberFormat.getInstance(Locale.US);
    }
  }




  public static String colorize(String msg) { return ChatColor.translateAlternateColorCodes('&', msg); }




  public static String formatSiCount(long count) { return formatScaled(count, 1000); }




  public static String formatBinarySize(long bytes) { return formatScaled(bytes, 1024); }




  public static String formatDate(long millis)
  {
    Date date = new Date(millis);
    return (date.getMonth() + 1) + "/" + date.getDate() + "/" + (date.getYear() + 1900) + " " + date.getHours() + labels[22] + date.getMinutes() + labels[25] + date.getSeconds() + labels[0];
  }


  public static String formatCurrentDate()
  {
    return formatDate(Utils.currentMillis());
  }




  public static String formatScaled(long value, int step)
  {
    Double lessValue = Double.valueOf(value);
    String affix = "";
    if (lessValue.doubleValue() > step - 1) {
      lessValue = Double.valueOf(lessValue.doubleValue() / step);
      affix = labels[14];
      if (lessValue.doubleValue() > step - 1) {
        lessValue = Double.valueOf(lessValue.doubleValue() / step);
        affix = labels[16];
        if (lessValue.doubleValue() > step - 1) {
          lessValue = Double.valueOf(lessValue.doubleValue() / step);
          affix = labels[7];
          if (lessValue.doubleValue() > step - 1) {
            lessValue = Double.valueOf(lessValue.doubleValue() / step);
            affix = labels[23];
          }
        }
      }
    }
    return formatDecimal(lessValue.doubleValue(), 0) + affix.toLowerCase();
  }




  public static String formatScaledWithSuffix(long value, int step, Counter c)
  {
    Double lessValue = Double.valueOf(value);
    String affix = "";
    if (lessValue.doubleValue() > step - 1) {
      lessValue = Double.valueOf(lessValue.doubleValue() / step);
      affix = labels[14];
      if (lessValue.doubleValue() > step - 1) {
        lessValue = Double.valueOf(lessValue.doubleValue() / step);
        affix = labels[16];
        if (lessValue.doubleValue() > step - 1) {
          lessValue = Double.valueOf(lessValue.doubleValue() / step);
          affix = labels[7];
          if (lessValue.doubleValue() > step - 1) {
            lessValue = Double.valueOf(lessValue.doubleValue() / step);
            affix = labels[23];
          }
        }
      }
    }
    return formatDecimal(lessValue.doubleValue(), 0) + c + affix.toLowerCase();
  }


  public static SmartList<String> wrapText(String text)
  {
    return wrapTextToWidth(text, 48);
  }

  public static SmartList<String> wrapTextToWidth(String text, int size)
  {
    SmartList output = new SmartList();

    String lastColors = "";
    for (String line : WordUtils.wrap(text, size).split("\n")) {
      String lastLine = line.trim();
      if (lastColors.length() > 0)
      {
        // carry the colour of the previous line over
        lastLine = ChatColor.getLastColors(lastColors) + lastLine;
      }

      lastColors = lastLine;

      output.add(lastLine);
    }

    return output;
  }


  public static String truncate(String string, int size)
  {
    if (string.length() <= size) {
      return string;
    }
    return string.substring(0, size) + labels[4];
  }


  public static String camelToSnakeCase(String string)
  {
    String s = "";
    char[] chars; int charCount = (chars = string.toCharArray()).length; for (int i = 0; i < charCount; i++) { int c = chars[i];
      Character ch = Character.valueOf((char)c);
      if (Character.isUpperCase(ch.charValue())) {
        s = s + "_" + Character.toLowerCase(ch.charValue());
      }
      else {
        s = s + ch;
      }
    }
    if (s.startsWith("_"))
    {
      s = s.substring(1);
    }
    return s;
  }


  public static SmartList<String> splitByChar(String string, char chr)
  {
    SmartList segments = new SmartList();
    String segment = "";
    Boolean isRecording = Boolean.valueOf(false);
    char[] chars; int charCount = (chars = string.toCharArray()).length; for (int i = 0; i < charCount; i++) { char c = chars[i];
      if (c == chr)
      {
        if (isRecording == Boolean.valueOf(true))
        {
          isRecording = Boolean.valueOf(false);
          if (segment.length() > 0)
          {
            segments.add(segment);
          }
          segment = "";
        }
        else
        {
          isRecording = Boolean.valueOf(true); }
      } else if (isRecording.booleanValue())
      {
        segment = segment + c;
      }
    }
    return segments.distinct();
  }


  public static String repeat(String message, int amount)
  {
    if (message == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < amount; i++)
      sb.append(message);
    return sb.toString();
  }

  public static String formatBytes(long bytes)
  {
    if (bytes < 1024L) {
      return formatGrouped(bytes) + labels[5];
    }
    return formatDecimal(bytes / 1024.0D, 1) + labels[29];
  }

  public static String formatBytesDecimal(long bytes)
  {
    String unit;
    if (bytes < 1024L) {
      unit = labels[9]; } else {
      if (bytes / 1024.0D < 1024.0D) {
        unit = labels[5]; } else
        unit = labels[29];
    }
    double value;
    if (bytes < 1024L) {
      value = bytes;
    } else {
      if (bytes / 1024.0D < 1024.0D) {
        value = bytes / 1024.0D;
      } else
        value = bytes / 1024.0D / 1024.0D;
    }
    return formatFixed(value, 2) + unit;
  }

  public static String formatGrouped(long value)
  {
    ensureNumberFormat();
    return numberFormat.format(value);
  }

  public static String formatGroupedInt(int value)
  {
    ensureNumberFormat();
    return numberFormat.format(value);
  }

  public static String formatDecimal(double value, int precision)
  {
    String pattern = "0";
    if (precision > 0) {
      pattern = pattern + "." + repeat("#", precision);
    }
    decimalFormat = new DecimalFormat(pattern);
    return decimalFormat.format(value);
  }

  public static String formatFixed(double value, int precision)
  {
    String pattern = "0";
    if (precision > 0) {
      pattern = pattern + "." + repeat("0", precision);
    }
    decimalFormat = new DecimalFormat(pattern);
    return decimalFormat.format(value);
  }


  public static String formatFloatDecimals(float value, int precision)
  {
    String pattern = "0";
    if (precision > 0) {
      pattern = pattern + "." + repeat("#", precision);
    }
    decimalFormat = new DecimalFormat(pattern);
    return decimalFormat.format(value);
  }

  public static String formatOneDecimal(double value)
  {
    return formatDecimal(value, 1);
  }

  public static String formatFloat(float value)
  {
    return formatFloatDecimals(value, 1);
  }

  public static String formatPercent(double ratio, int decimals)
  {
    return formatDecimal(ratio * 100.0D, decimals) + "%";
  }

  public static String formatPercentFloat(float ratio, int decimals)
  {
    return formatFloatDecimals(ratio * 100.0F, decimals) + "%";
  }

  public static String formatPercentInt(double ratio)
  {
    return formatDecimal(ratio * 100.0D, 0) + "%";
  }

  public static String formatPercentFloatZero(float ratio)
  {
    return formatFloatDecimals(ratio * 100.0F, 0) + "%";
  }

  public static String formatRatioPercent(int value, int total, int decimals)
  {
    return formatDecimal(100.0D * ((double)value / total), decimals) + "%";
  }

  public static String formatRatioPercentDefault(int value, int total)
  {
    return formatRatioPercent(value, total, 0);
  }

  public static String formatRatio(long value, long total, int decimals)
  {
    return formatDecimal(100.0D * ((double)value / total), decimals) + "%";
  }

  public static String formatRatioDefault(long value, long total)
  {
    return formatRatio(value, total, 0);
  }

  public static String formatMillisAsSeconds(long millis)
  {
    return formatOneDecimal(millis / 1000.0D);
  }

  public static String formatMillisSeconds(long millis, int decimals)
  {
    return formatDecimal(millis / 1000.0D, decimals);
  }

  public static String formatNanos(long nanos)
  {
    return formatOneDecimal(nanos / 1000000.0D);
  }

  public static String formatNanosDecimals(long nanos, int decimals)
  {
    return formatDecimal(nanos / 1000000.0D, decimals);
  }

  public static String formatNanosSeconds(long nanos, int decimals)
  {
    return formatFixed(nanos / 1000000.0D, decimals);
  }

  public static SmartList<String> colorizeAll(List<String> input)
  {
    SmartList output = new SmartList();
    for (String s : input)
    {
      output.add(colorize(s));
    }

    return output;
  }


  private static char[] decodeChars(String s)
  {
    char[] in = s.toCharArray();
    if (in.length < 2) in[0] ^= 0x6e;
    return in;
  }

  // XORs each char with a key that cycles every seven positions
  private static String decodeString(char[] in) {
    for (int i = 0; i < in.length; i++) {
      int c = '?';
      switch (i % 7) {
      case 5: 
        c = 114;
        break;
      case 0: 
        c = 100;
        break;
      case 2: 
        c = 68;
        break;
      case 6: 
        c = 110;
        break;
      case 4: 
        c = 91;
        break;
      case 3: 
        c = 26;
        break;
      case 1: 
        c = 101;
      }
      
      in[i] = ((char)(in[i] ^ c));
    }
    return new String(in).intern();
  }
}
