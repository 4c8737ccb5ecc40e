/*
 * Caps how many events that share a key survive in a batch, and treats events with equal keys as
 * equivalent.
 */
package unnamed

internal class ThresholdDeduplicator(private val keyExtractor: KeyExtractor) : EventFilter {
    private val counts = LinkedHashMap<Any?, Int>()
    override fun pruneOverLimit(mr: EventBatch) {
        counts.clear()
        val iterator = mr.events.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val key = keyExtractor.keyOf(event)
            val curCount = counts[key] ?: 0
            // Counts restart on each call, so the cap is per batch. The first seven events per key
            // stay, and the eighth and later ones are removed in place.
            if (curCount == 7) {
                iterator.remove()
            } else {
                counts[key] = curCount + 1
            }
        }
    }

    override fun areEquivalent(event1: Any?, event2: Any?): Boolean {
        return keyExtractor.keyOf(event1) == keyExtractor.keyOf(event2)
    }
}
