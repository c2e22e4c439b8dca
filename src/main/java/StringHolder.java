/**
 * Mutable holder for one String, read by get and replaced by set.
 */
public class StringHolder {
    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String get() {
        return this.value;
    }

    public void set(String value) {
        this.value = value;
    }
}
