public interface Condition {

	//bindings
	public FilterMode getBinding();
	
	
	//attributes
	public Class<?> getType();

	
	//behaviors
	public boolean accepts( Object value );
	
	public HashSetList<Object> getPending();
	
	public HashSetList<Object> getCompleted();

}
