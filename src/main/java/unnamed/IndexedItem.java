/*
 * Abstract base that gives each subclass an immutable int index.
 */
package unnamed;

public abstract class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
