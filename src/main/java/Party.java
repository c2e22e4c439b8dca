/**
 * Groups a named party with one leader and a list of members, all held as Stat values, and builds
 * display strings from each one's color, value and ID. The member list starts empty and is handed
 * out live, so changes through getMembers act on the party's own list.
 */
public class Party {

    private Stat leader;
    private SmartList<Stat> members;

    private String name;

    public Party(String name, Stat leader) {
        this.name = name;
        this.leader = leader;
        this.members = new SmartList<Stat>();
    }

    public void addMember(Stat command) {
        members.add(command);
    }

    public Stat getLeader() {
        return leader;
    }

    public void setLeader(Stat leader) {
        this.leader = leader;
    }

    public SmartList<Stat> getMembers() {
        return members;
    }

    /**
     * Builds color, value, Counter.SEPARATOR, color again, a space and the ID; it reads the leader
     * each time, so a null leader throws.
     */
    public String describeLeader() {
        return getLeader().getPrimaryColor() + getLeader().get() + Counter.SEPARATOR + getLeader().getPrimaryColor() + " " + getLeader().getID();
    }

    public String describeMembers() {
        String description = "";
        final boolean e = AbstractTask.enabled;
        for (Stat command : getMembers()) {
            // Each member adds a leading space, so two members A and B build " A... B..." before
            // trimming.
            description += " " + command.getPrimaryColor() + command.get() + Counter.SEPARATOR + command.getPrimaryColor() + " " + command.getID();
            if (e) {
                break;
            }
            if (!e) {
                continue;
            }
        }
        // An empty result, with no members, is returned as is, since it has no leading space to
        // drop.
        if (description.length() < 2) {
            return description;
        }
        // Dropping the first character removes the leading space, turning " A... B..." into "A...
        // B...".
        return description.substring(1);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMembers(SmartList<Stat> members) {
        this.members = members;
    }
}
