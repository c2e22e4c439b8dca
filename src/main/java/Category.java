/**
 * An enum of six constants, BOOLEAN through STRING, with no fields or methods.
 */
public enum Category {
	BOOLEAN,
	DOUBLE,
	INTEGER,
	LIST,
	NUMBER,
	STRING
}
