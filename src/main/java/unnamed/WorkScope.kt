/*
 * Short name for CoroutineScope, the holder of a coroutine context.
 */
package unnamed

typealias WorkScope = kotlinx.coroutines.CoroutineScope
