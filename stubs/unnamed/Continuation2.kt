// Stands in for another obfuscated name of Kotlin's Continuation, as the shrunk coroutine lambdas use it.
package unnamed

import kotlin.coroutines.Continuation

typealias Continuation2 = Continuation<Any?>
