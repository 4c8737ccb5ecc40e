/*
 * Waits AdsDelays.DELAY only when the condition holds, then emits an Emission carrying delayMillis
 * and stores it as the holder's latest once the emit returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConditionalDelayEmitter(
    private val condition: () -> Boolean,
    private val delayMillis: Long,
    private val collector: EmissionSink,
    private val holder: Holder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (condition.invoke()) {
            delay(AdsDelays.DELAY)
        }
        val item = Emission(delayMillis)
        collector.emit(item)
        holder.latest = item
    }
}
