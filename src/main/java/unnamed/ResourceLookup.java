/*
 * Declares lookups keyed by an int id: a string, a label, and whether the id is present.
 */
package unnamed;

public interface ResourceLookup {
    String getString(int id);

    boolean contains(int id);
    String getLabel(int id);
}
