// Stands in for the obfuscated name of Kotlin's Continuation that the compiled coroutine bodies
// of the app take and return; null where a body is built before it runs.
package unnamed

typealias oq1 = kotlin.coroutines.Continuation<Any?>?
