/**
 * An enum of two constants, ROUND_ROBIN and LEAST_QUEUED, with no behaviour.
 */
public enum Strategy {
	ROUND_ROBIN,
	LEAST_QUEUED
}
