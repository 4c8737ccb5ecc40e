/*
 * Another name for the kotlinx.coroutines Job, the handle of a launched coroutine.
 */
package unnamed

typealias CoroutineJob = kotlinx.coroutines.Job
