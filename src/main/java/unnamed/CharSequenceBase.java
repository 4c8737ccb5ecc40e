/*
 * Abstract CharSequence with no members; subclasses must implement length, charAt, subSequence and
 * toString.
 */
package unnamed;

public abstract class CharSequenceBase implements CharSequence {
}
