/*
 * Holds one event name with the list of trackers for it.
 */
package unnamed

class EventTrackers(
    val event: String,
    val trackers: List<*>
)
