// Stands in for Compose foundation's internal LazyGridIntervalContent: the grid's content as
// intervals of items, each with its span, content type and item content.
package unnamed

class GridContentScopeImpl : GridContentScope {
    val intervals = Intervals()

    class Intervals {
        private val entries = mutableListOf<Pair<Int, GridInterval>>()

        fun addInterval(size: Int, value: GridInterval) {
            if (size > 0) entries.add(size to value)
        }
    }
}
