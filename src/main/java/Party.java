public class Party {

    private Command2 leader;
    private SmartList<Command2> members;

    private String name;

    public Party(String name, Command2 leader) {
        this.name = name;
        this.leader = leader;
        this.members = new SmartList<Command2>();
    }

    public void addMember(Command2 command) {
        members.add(command);
    }

    public Command2 getLeader() {
        return leader;
    }

    public void setLeader(Command2 leader) {
        this.leader = leader;
    }

    public SmartList<Command2> getMembers() {
        return members;
    }

    public String describeLeader() {
        return getLeader().getPrimaryKey() + getLeader().get() + Counter.SEPARATOR + getLeader().getPrimaryKey() + " " + getLeader().getID();
    }

    public String describeMembers() {
        String description = "";
        final boolean e = AbstractTask.enabled;
        for (Command2 command : getMembers()) {
            description += " " + command.getPrimaryKey() + command.get() + Counter.SEPARATOR + command.getPrimaryKey() + " " + command.getID();
            if (e) {
                break;
            }
            if (!e) {
                continue;
            }
        }
        if (description.length() < 2) {
            return description;
        }
        return description.substring(1);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMembers(SmartList<Command2> members) {
        this.members = members;
    }
}
