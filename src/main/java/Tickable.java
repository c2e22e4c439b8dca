/**
 * Something that is ticked by the plugin: the {@link TypeFlag} ones on the {@link TickThread},
 * the others on the server's main thread.
 */
public interface Tickable {

	/**
	 * On the main thread, CorePlugin catches and prints whatever this throws.
	 */
	public void onTick();

	public String getLabel();
}
