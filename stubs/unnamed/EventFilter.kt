// Stands in for the filter interface of the unidentified library that ThresholdDeduplicator was copied from.
package unnamed

interface EventFilter {
    fun pruneOverLimit(mr: EventBatch)

    fun areEquivalent(event1: Any?, event2: Any?): Boolean
}
