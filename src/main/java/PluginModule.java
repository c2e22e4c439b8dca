public enum PluginModule implements Plugin2 {
	CORE;

	@Override
	public boolean check(SenderContext context) {
		return context.getSender().hasPermission(Permissions.HELP.getNode());
	}
}
