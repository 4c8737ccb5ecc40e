/*
 * Disposable type that declares no members of its own.
 */
package unnamed;

public final class NoOpResponseCallback implements Disposable {
}
