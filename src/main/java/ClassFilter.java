public class ClassFilter implements Condition {

  private Class<?> type;
  private FilterMode mode;
  
  private HashSetList<Object> entries;
  private HashSetList<Object> targets;
  
  public ClassFilter (Class<?> type, FilterMode mode) {
    this.type = type;
    this.mode = mode;
    
    entries = new HashSetList<Object>();
    targets = new HashSetList<Object>();
  }

  @Override
  public FilterMode getBinding () {
    return mode;
  }

  @Override
  public Class<?> getType () {
    return type;
  }

  @Override
  public boolean accepts (Object object) {
    if ((getBinding().equals(FilterMode.INCLUDE) && getEntries().contains(object)) ||
        (getBinding().equals(FilterMode.EXCLUDE) && !getEntries().contains(object)))
      return true;
    return false;
  }

  @Override
  public HashSetList<Object> getEntries () {
    return entries;
  }

  @Override
  public HashSetList<Object> getTargets () {
    return targets;
  }
}
