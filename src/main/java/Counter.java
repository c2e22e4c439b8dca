import org.bukkit.ChatColor;

/**
 * The chat colours of the display.
 */
public enum Counter {

	PRIMARY(ChatColor.GREEN),
	SECONDARY(ChatColor.AQUA),
	WARNING(ChatColor.RED),
	STYLE(ChatColor.RESET),
	INACTIVE(ChatColor.DARK_GRAY),
	SEPARATOR(ChatColor.GRAY),
	PREFIX(ChatColor.GOLD),
	HALF_MARK(ChatColor.BOLD),
	LOW_MARK(ChatColor.GRAY),
	DEFAULT(ChatColor.WHITE),
	NEVER(ChatColor.GRAY),
	ALWAYS(ChatColor.YELLOW),
	RAM_THRESHOLD(ChatColor.LIGHT_PURPLE),
	TPS_THRESHOLD(ChatColor.DARK_GREEN);

	/**
	 * Checked by the control flow of other classes; zero on the plain path.
	 */
	public static int count;
	public static int modCount;

	private ChatColor color;

	Counter(ChatColor color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return color.toString();
	}

	public static String stripColor(String text) {
		return ChatColor.stripColor(text);
	}
}
