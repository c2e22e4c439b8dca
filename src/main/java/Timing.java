/**
 * Its one constant lets a sender pass when the sender holds the DEFAULT node, program.lag.
 */
public enum Timing implements AccessRule {
	SystemSampler;

	@Override
	public boolean check(SenderContext context) {
		return context.getSender().hasPermission(PluginPermission.DEFAULT.getNode());
	}
}
