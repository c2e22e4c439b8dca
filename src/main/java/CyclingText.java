/**
 * Wraps a fixed array of strings and hands back the next one on each toString call, going back to
 * the first after the last. Ready-made instances hold four, six or eight blank strings.
 */
public class CyclingText {

    private String[] values;
    private int index = 0;

    public static final CyclingText EMPTY = new CyclingText();

    public static final CyclingText EIGHT_BLANKS = new CyclingText("", "", "", "", "", "", "", "");

    public static final CyclingText FOUR_BLANKS = new CyclingText("", "", "", "");

    public static final CyclingText SIX_BLANKS = new CyclingText("", "", "", "", "", "");

    public static final CyclingText SIX_BLANKS_ALT = new CyclingText("", "", "", "", "", "");

    public static boolean cycle;

    /**
     * The array is kept as given, so later changes to it show here; with zero values toString
     * throws, since it reads values[index] at index 0.
     */
    public CyclingText(String... values) {
        this.values = values;
    }

    public CyclingText() {
        this("", "", "", "", "", "");
    }

    @Override
    public String toString() {
        boolean reset = cycle;
        // The index moves before the read, so a fresh instance of "a", "b", "c" gives "b", then
        // "c", then wraps to "a"; when cycle is set, it goes straight to 0.
        if (values.length > index + 1) {
            index++;
            if (reset) {
                index = 0;
            }
        } else {
            index = 0;
        }
        // String.valueOf turns a null entry into the text "null" instead of passing null on.
        String value = String.valueOf(values[index]);
        if (Counter.count != 0) {
            cycle = !reset;
        }
        return value;
    }

    public String[] getValues() {
        return values;
    }

    public int getIndex() {
        return index;
    }

}
