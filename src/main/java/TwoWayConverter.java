/**
 * A type converter.
 * 
 * @param <FROM> The source type
 * @param <TO> The target type
 */
public interface TwoWayConverter<FROM, TO> {
	
	/**
	 * Convert forwards from FROM to TO.
	 * @param from The object
	 * @return to The object
	 */
	TO convertForward(FROM from);
	
	/**
	 * Convert in the backward direction, from TO to FROM.
	 * @param to The object
	 * @return The converted object
	 */
	FROM convertBackward(TO to);

}
