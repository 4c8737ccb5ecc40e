// Stands in for the Smart SDK's VAST event tracker (not served): the events an ad reported, in order.
package unnamed

class VastEventTracker {
    val tracked = ArrayList<VastEvent>()

    fun track(event: VastEvent) {
        tracked.add(event)
    }
}
