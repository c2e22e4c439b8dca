/**
 * The ids of the stats, and the keys of the monitor's pages, each naming a stat.
 */
public enum Identifiers {
	/**
	 * toString of each constant returns its id string.
	 */
	TPS("tps"),
	CURRENT_TPS("tps-now"),
	VALUE("sleep"),
	RAM("ram"),
	SYSTEM_LOAD("used-memory"),
	UPTIME("free-memory"),
	DoubleStat("heap-size"),
	LongStat2("heap"),
	LOADED_CLASSES("classes"),
	CACHED_VALUE("chunks"),
	CHUNKS_PER_PLAYER("chunks-per-player"),
	Task2("entities"),
	LIVING_ENTITIES("living-entities"),
	PLAYERS("players"),
	ENTITIES_PER_CHUNK("entities-per-chunk"),

	/**
	 * These keys reuse the ids of the stats above, for example SCROLL_ALT_KEY and UPTIME both give
	 * "free-memory", so toString cannot tell such pairs apart.
	 */
	SNEAK_KEY("tps"),
	SNEAK_ALT_KEY("tps-now"),
	SNEAK_ACTION_KEY("sleep"),
	SCROLL_KEY("ram"),
	SCROLL_ALT_KEY("free-memory"),
	HOTBAR_KEY("chunks"),
	HOTBAR_ALT_KEY("chunks-per-player"),
	PENALTY_KEY("entities"),
	PENALTY_ALT_KEY("living-entities"),
	PENALTY_EXTRA_KEY("players"),
	PENALTY_LAST_KEY("entities-per-chunk");

	private String id;

	Identifiers(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
