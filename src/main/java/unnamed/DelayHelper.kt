/*
 * Suspends the caller for the given milliseconds without blocking its thread; zero or a negative
 * value returns at once.
 */
package unnamed

object DelayHelper {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
