package unnamed

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter

/** The column adapters of the brand table. */
class BrandTableAdapter {
    val positionAdapter: ColumnAdapter<Int, Long> = IntColumnAdapter
}
