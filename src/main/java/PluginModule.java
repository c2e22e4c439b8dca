/**
 * Its one constant lets a sender pass when the sender holds the HELP permission node.
 */
public enum PluginModule implements AccessRule {
	CORE;

	@Override
	public boolean check(SenderContext context) {
		return context.getSender().hasPermission(Permissions.HELP.getNode());
	}
}
