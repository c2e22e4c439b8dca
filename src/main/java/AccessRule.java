/**
 * Decides whether a sender may use a subcommand.
 */
public interface AccessRule {

	/**
	 * The implementations here test a permission node of the context's sender.
	 */
	public boolean check(SenderContext context);
}
