// Stands in for another obfuscated name of Kotlin's Continuation, as the shrunk coroutine lambdas use it.
package unnamed

typealias Continuation2 = oq1
