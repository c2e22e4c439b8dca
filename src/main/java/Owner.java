/**
 * An enum with one constant, DEFAULT, and no other members.
 */
public enum Owner {
	DEFAULT
}
