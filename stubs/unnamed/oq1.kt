// Stands in for the obfuscated name of Kotlin's Continuation, as the shrunk coroutine lambdas use it.
package unnamed

typealias oq1 = kotlin.coroutines.Continuation<Any?>
