/**
 * Condition holding a class, a Result binding and two hash sets, entries and targets. accepts
 * looks only at entries: it admits listed objects under INCLUDE and unlisted ones under EXCLUDE.
 */
public class ClassFilter implements Condition {

  private Class<?> type;
  private Result mode;
  
  private HashSetList<Object> entries;
  private HashSetList<Object> targets;
  
  public ClassFilter (Class<?> type, Result mode) {
    this.type = type;
    this.mode = mode;
    
    entries = new HashSetList<Object>();
    targets = new HashSetList<Object>();
  }

  @Override
  public Result getBinding () {
    return mode;
  }

  @Override
  public Class<?> getType () {
    return type;
  }

  @Override
  public boolean accepts (Object object) {
    // Example: under EXCLUDE with entries {a}, accepts(a) is false and accepts(b) is true; any
    // binding other than INCLUDE or EXCLUDE yields false.
    if ((getBinding().equals(Result.INCLUDE) && getEntries().contains(object)) ||
        (getBinding().equals(Result.EXCLUDE) && !getEntries().contains(object)))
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
