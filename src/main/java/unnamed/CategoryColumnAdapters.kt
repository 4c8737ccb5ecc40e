package unnamed

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter

/** How the Category table stores its typed columns: position as an integer, displayType by name. */
class CategoryColumnAdapters(
    val positionAdapter: ColumnAdapter<Int, Long>,
    val displayTypeAdapter: ColumnAdapter<DisplayType, String>
) {
    companion object {
        val DEFAULT = CategoryColumnAdapters(IntColumnAdapter, EnumColumnAdapter())
    }
}

val CategoryQueries.categoryAdapter: CategoryColumnAdapters
    get() = CategoryColumnAdapters.DEFAULT
