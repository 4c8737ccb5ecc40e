/*
 * Abstract Java base class with no members, for state types to extend.
 */
package unnamed;

public abstract class SealedState {
}
