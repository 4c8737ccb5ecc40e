// Stands in for AndroidX Paging's CombinedLoadStates.
package unnamed

data class uc1(
    @JvmField val a: m75,
    @JvmField val b: m75,
    @JvmField val c: m75,
    @JvmField val source: o75,
    @JvmField val mediator: o75?,
)
