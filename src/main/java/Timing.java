public enum Timing implements Plugin2 {
	SystemSampler;

	@Override
	public boolean check(SenderContext context) {
		return context.getSender().hasPermission(Player2.DEFAULT.getName());
	}
}
