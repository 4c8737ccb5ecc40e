// Stands in for the key function of the unidentified library that ThresholdDeduplicator was copied from.
package unnamed

fun interface KeyExtractor {
    fun keyOf(event: Any?): Any?
}
