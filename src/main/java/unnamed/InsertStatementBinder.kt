/*
 * Binds one row of captured values to an insert statement at positions 0 through 14. The date,
 * reading time, ratio and focus point go through the matching column adapters of the queries'
 * NewsAdapter, and the other values are bound as they are.
 */
package unnamed

import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda

/**
 * Binds the captured column values to an insert statement.
 */
class InsertStatementBinder(
    @JvmField val queries: NewsQueries,
    @JvmField val date: OffsetDateTime?,
    @JvmField val column0: String?,
    @JvmField val column1: String?,
    @JvmField val column2: String?,
    @JvmField val column4: Int?,
    @JvmField val column5: String?,
    @JvmField val column6: String?,
    @JvmField val column7: String?,
    @JvmField val column8: String?,
    @JvmField val column9: String?,
    @JvmField val column10: Boolean,
    @JvmField val column11: Float,
    @JvmField val focusPoint: FocusPoint?,
    @JvmField val column13: String?,
) : Lambda<Unit>(1), (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        val adapter = queries.adapter as NewsAdapter
        // The date is encoded once and reused at positions 3 and 14, so both get the same text; a
        // null date is still handed to the encoder.
        val encodedDate = (adapter.publicationDateAdapter as ColumnEncoder).encode(date) as String?
        statement.bindString(0, column0)
        statement.bindString(1, column1)
        statement.bindString(2, column2)
        statement.bindString(3, encodedDate)
        // A null column4 binds null without calling the reading-time encoder; otherwise the
        // encoder's result must be a Number and is widened to Long.
        statement.bindLong(
            4,
            column4?.let { ((adapter.readingTimeAdapter as ColumnEncoder).encode(it) as Number).toLong() },
        )
        statement.bindString(5, column5)
        statement.bindString(6, column6)
        statement.bindString(7, column7)
        statement.bindString(8, column8)
        statement.bindString(9, column9)
        statement.bindBoolean(10, column10)
        // The Float is always encoded, and the result is cast to Double?, so the ratio encoder
        // must return a Double or null.
        statement.bindDouble(11, (adapter.ratioAdapter as ColumnEncoder).encode(column11) as Double?)
        // A null focus point binds null without calling its encoder.
        statement.bindString(
            12,
            focusPoint?.let { (adapter.focusPointAdapter as ColumnEncoder).encode(it) as String? },
        )
        statement.bindString(13, column13)
        statement.bindString(14, encodedDate)
    }
}
