/**
 * Declares a typed value test bound to a Result, exposing its entries and targets.
 */
public interface Condition {

	//bindings
	public Result getBinding();
	
	
	//attributes
	public Class<?> getType();

	
	//behaviors
	public boolean accepts( Object value );
	
	public HashSetList<Object> getEntries();
	
	public HashSetList<Object> getTargets();

}
