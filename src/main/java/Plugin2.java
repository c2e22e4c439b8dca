/**
 * Decides whether a sender may use a subcommand.
 */
public interface Plugin2 {

	public boolean check(SenderContext context);
}
