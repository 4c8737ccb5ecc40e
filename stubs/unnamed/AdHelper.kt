// Stands in for the Smart SDK's VPAID event bridge (not served): the events already tracked and
// the ad view they are for.
package unnamed

class AdHelper(@JvmField val second: Any, kind: Int) {
    @JvmField val first: Any = HashSet<Any?>()
    var paused = false
}
