package unnamed

import app.cash.sqldelight.ColumnAdapter
import java.util.Date

/** The column adapters of the home news selection table: its two date columns. */
class HomeNewsSelectionAdapter(
    val firstDateAdapter: ColumnAdapter<Date, Long>,
    val secondDateAdapter: ColumnAdapter<Date, Long>
)
