package unnamed

import app.cash.sqldelight.ColumnAdapter
import java.util.Date

/** The column adapters of the recent search table. */
class RecentSearchAdapter {
    lateinit var contentTypeAdapter: ColumnAdapter<Int, Long>
    lateinit var last_accessAdapter: ColumnAdapter<Date, Long>
}
