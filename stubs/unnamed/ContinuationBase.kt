// Stands in for another obfuscated name of Kotlin's Continuation, as a compiled suspend lambda takes it.
package unnamed

import kotlin.coroutines.Continuation

typealias ContinuationBase = Continuation<Any?>
