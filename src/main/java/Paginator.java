/**
 * Keeps an ordered list of parties and moves through it with wrap-around indices. It renders
 * either the members of one selected party or a one-line summary of every party's leader.
 */
public class Paginator {
    private SmartList<Party> entries = new SmartList<>();

    public void addEntry(Party party) {
        this.entries.add(party);
    }

    public int lastIndex() {
        return this.entries.size() - 1;
    }

    /**
     * Clamps from into 0..lastIndex, then steps back, wrapping from 0 to the last entry; with
     * three entries, previousIndex(0) gives 2 and previousIndex(-5) clamps to 0 and also gives 2.
     */
    public int previousIndex(int from) {
        int index = from > lastIndex() ? lastIndex() : from;
        int clampedIndex = index < 0 ? 0 : index;
        return clampedIndex == 0 ? lastIndex() : clampedIndex - 1;
    }

    /**
     * Clamps like previousIndex, then steps forward, wrapping from the last entry to 0; with three
     * entries, nextIndex(7) clamps to 2 and returns 0.
     */
    public int nextIndex(int from) {
        int index = from > lastIndex() ? lastIndex() : from;
        int clampedIndex = index < 0 ? 0 : index;
        return clampedIndex == lastIndex() ? 0 : clampedIndex + 1;
    }

    public Party getEntry(int index) {
        return this.entries.get(index);
    }

    /**
     * Returns an empty string while the menu is closed; otherwise each member is prefixed with a
     * space and the first space is dropped at the end.
     */
    public String formatLines(int index, boolean menuOpen, SneakGuard hud, PlayerStats stats, int highlight) {
        boolean z = AbstractTask.enabled;
        String output = "";
        if (!menuOpen) {
            return output;
        }
        for (Stat member : getEntry(index).getMembers()) {
            String style = hud.formatRemaining(stats, member.getPrimaryColor(), highlight);
            output = output + " " + Counter.STYLE + style + Counter.stripColor(member.get());
            if (z)
                return output.substring(1);
        }
        if (output.length() < 2) {
            return output;
        }
        return output.substring(1);
    }

    public String formatSummary(int index, boolean menuOpen) {
        boolean z = AbstractTask.enabled;
        String output = "";
        int i = 0;
        for (Party entry : this.entries) {
            String inactiveColor = Counter.INACTIVE.toString();
            String leaderColor = entry.getLeader().getPrimaryColor().toString();
            if (z)
                return index < -1 ? output : output.substring(1);
            // A leader gets its own color when index is -1 or matches its position; every other
            // leader gets the inactive color.
            String color = index != -1 && i != index ? inactiveColor : leaderColor;
            output = output + " " + Counter.STYLE + color + entry.getLeader().get();
            i++;
        }
        return output.length() < 2 ? output : output.substring(1);
    }
}
