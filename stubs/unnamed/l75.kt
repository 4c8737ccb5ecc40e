// Stands in for AndroidX Paging's LoadState.NotLoading (c = Incomplete).
package unnamed

class l75(@JvmField val endOfPaginationReached: Boolean) : m75() {
    companion object {
        @JvmField
        val c = l75(false)
    }
}
