/**
 * An enum with one constant, FILTER, and no other members.
 */
public enum Kind {
	FILTER
}
