// Stands in for the obfuscated name of Kotlin's Continuation as the Java copies (ValueProvider,
// RepositoryContinuation) declare it; Java sees no typealias.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineContinuation extends Continuation<Object> {
}
