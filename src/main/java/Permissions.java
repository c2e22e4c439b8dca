/**
 * Ties its single constant, HELP, to the node string that getNode returns.
 */
public enum Permissions {
	HELP("program.help");

	private String node;

	Permissions(String node) {
		this.node = node;
	}

	public String getNode() {
		return node;
	}
}
