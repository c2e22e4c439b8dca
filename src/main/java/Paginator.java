public class Paginator {
    private SmartList<Party> entries = new SmartList<>();

    public void addEntry(Party party) {
        this.entries.add(party);
    }

    public int lastIndex() {
        return this.entries.size() - 1;
    }

    public int previousIndex(int from) {
        int index = from > lastIndex() ? lastIndex() : from;
        int index2 = index < 0 ? 0 : index;
        return index2 == 0 ? lastIndex() : index2 - 1;
    }

    public int nextIndex(int from) {
        int index = from > lastIndex() ? lastIndex() : from;
        int index2 = index < 0 ? 0 : index;
        return index2 == lastIndex() ? 0 : index2 + 1;
    }

    public Party getEntry(int index) {
        return this.entries.get(index);
    }

    public String formatLines(int index, boolean isSelected, SneakGuard sneakGuard, PlayerStats stats, int medianWidth) {
        boolean z = AbstractTask.enabled;
        String output = "";
        int max = medianWidth;
        if (!isSelected) {
            return output;
        }
        for (Command2 member : getEntry(index).getMembers()) {
            String space = sneakGuard.formatRemaining(stats, member.getPrimaryKey(), max);
            output = output + " " + Counter.STYLE + space + Counter.stripColor(member.get());
            if (z)
                return output.substring(1);
        }
        if (output.length() < 2) {
            return output;
        }
        return output.substring(1);
    }

    public String formatSummary(int index, boolean isSelected) {
        boolean z = AbstractTask.enabled;
        String prefix = "";
        int i = 0;
        for (Party entry : this.entries) {
            String inactive = Counter.INACTIVE.toString();
            String name = entry.getLeader().getPrimaryKey().toString();
            if (z)
                return index < -1 ? prefix : prefix.substring(1);
            String flag = index != -1 && i != index ? inactive : name;
            prefix = prefix + " " + Counter.STYLE + flag + entry.getLeader().get();
            i++;
        }
        return prefix.length() < 2 ? prefix : prefix.substring(1);
    }
}
