// Stands in for the event batch of the unidentified library that ThresholdDeduplicator was copied from.
package unnamed

interface EventBatch {
    val events: MutableCollection<Any?>
}
