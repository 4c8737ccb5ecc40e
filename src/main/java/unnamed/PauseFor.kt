/*
 * Suspends the caller for millis milliseconds via delay; non-positive values return at once.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun pauseFor(millis: Long) = delay(millis)
