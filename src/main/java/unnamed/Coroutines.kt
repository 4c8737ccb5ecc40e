/*
 * Another name for the CoroutineUtils helper object.
 */
package unnamed

typealias Coroutines = CoroutineUtils
