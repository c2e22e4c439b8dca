/**
 * An enum with two constants, INCLUDE and EXCLUDE, and no other members.
 */
public enum Result {
	INCLUDE,
	EXCLUDE
}
