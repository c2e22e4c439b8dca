/*
 * HashSet subclass that adds no behaviour; each constructor passes straight to HashSet, so it
 * keeps set semantics with no duplicates and no order.
 */
import java.util.Collection;
import java.util.HashSet;

public class HashSetList<T> extends HashSet<T> {

  private static final long serialVersionUID = 1;
  
  public HashSetList () {
    super();
  }
  
  public HashSetList (Collection<? extends T> c) {
    super(c);
  }
  
  public HashSetList (int initialCapacity, float loadFactor) {
    super(initialCapacity, loadFactor);
  }
  
  public HashSetList (int initialCapacity) {
    super(initialCapacity);
  }
}
