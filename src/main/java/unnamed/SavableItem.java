/*
 * Exposes an item's API id, saved flag and nullable user-saved flag.
 */
package unnamed;

public interface SavableItem {
    String getApiId();

    boolean getSaved();

    Boolean getUserSaved();
}
