/*
 * Suspends the caller for the delay in milliseconds given at construction.
 */
package unnamed

class DelayCoroutine(private val delayMillis: Long) {
    suspend fun run() {
        DelayHelper.delay(delayMillis)
    }
}
