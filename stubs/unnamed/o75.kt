// Stands in for AndroidX Paging's LoadStates (refresh, prepend, append).
package unnamed

data class o75(@JvmField val a: m75, @JvmField val b: m75, @JvmField val c: m75)
