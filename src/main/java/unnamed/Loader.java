/*
 * Single-method interface for a load call that takes a Kotlin continuation and returns an Object.
 */
package unnamed;

public interface Loader {
    Object load(kotlin.coroutines.Continuation<Object> continuation);
}
