package unnamed

import app.cash.sqldelight.ColumnAdapter
import java.util.Date

/** Stores a [Date] as epoch milliseconds; [kind] is the shrinker's merge index (0: dates). */
class DateColumnAdapter(private val kind: Int) : ColumnAdapter<Date, Long> {
    override fun decode(databaseValue: Long): Date = Date(databaseValue)

    override fun encode(value: Date): Long = value.time
}
