/**
 * Holds a byte level whose getter clamps it to 0 through 7, while the setter stores any byte
 * unchanged.
 */
public class Level {

    private byte level;

    public Level(byte level) {
        this.level = level;
    }

    public byte getLevel() {
        if (level > 7) {
            return 7;
        }
        if (level < 0) {
            return 0;
        }
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

}
