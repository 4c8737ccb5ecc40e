/*
 * Abstract indexed, iterable collection that leaves size, get, set and iterator to subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedList implements Iterable, UIntCollection  {
  public abstract int size();
  public abstract void set(int index, Object element);

  public abstract Object get(int index);
  @Override
  public abstract Iterator iterator();
}
