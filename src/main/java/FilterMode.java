public enum FilterMode {
	INCLUDE,
	EXCLUDE
}
