/*
 * Interface with one method that asks for focus and returns a boolean.
 */
package unnamed;

public interface FocusRequester {
    static final int ZERO = 0;
    boolean requestFocus();
}
