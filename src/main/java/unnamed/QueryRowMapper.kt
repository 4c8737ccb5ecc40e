/*
 * Turns one SqlDelight cursor row into an IssueDataObject. Every column is read by index, in the
 * order the chosen mapper's parameters expect, and dates are decoded through IssueColumns.date.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/**
 * Reads an issue row into [mapper]: mode 0 the seventeen columns of Issue.sq's select_favorites
 * (mapped by an [IssueDataFactory]), any other mode the seventeen of select_last_access (mapped by
 * a function of as many values).
 */
class QueryRowMapper(
    private val mapper: Any,
    queries: IssueQueries,
    private val mode: Int
) : (SqlCursor) -> IssueDataObject {
    /**
     * Column indexes and types must follow the select's column order, and a mismatch shows only at
     * runtime. Each !! marks a column taken as non-null, and a null there throws
     * NullPointerException. The cursor gives Long and Double, which are narrowed: Long to Int
     * keeps only the low 32 bits, and Double to Float loses precision.
     */
    override fun invoke(cursor: SqlCursor): IssueDataObject = when (mode) {
        // The two modes place their nullable columns differently. Columns 14 and 15 may be null
        // only in the other mode, where they become null Ints; the date sits at index 2 here and
        // at index 5 there.
        0 -> (mapper as IssueDataFactory)(
            cursor.getString(0)!!,
            cursor.getString(1),
            IssueColumns.date(cursor, 2),
            cursor.getDouble(3)!!.toFloat(),
            cursor.getBoolean(4)!!,
            cursor.getString(5),
            cursor.getString(6),
            cursor.getString(7)!!,
            cursor.getString(8),
            cursor.getLong(9)!!.toInt(),
            cursor.getBoolean(10)!!,
            cursor.getLong(11)!!.toInt(),
            cursor.getBoolean(12)!!,
            cursor.getBoolean(13)!!,
            cursor.getLong(14)!!.toInt(),
            cursor.getDouble(15)!!,
            cursor.getLong(16)!!
        )
        else -> @Suppress("UNCHECKED_CAST") (mapper as (String, String?, String?, String, Int, LocalDate?, Float, String?, String?, String?, Boolean, String?, String?, Boolean, Int?, Int?, Int) -> IssueDataObject)(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3)!!,
            cursor.getLong(4)!!.toInt(),
            IssueColumns.date(cursor, 5),
            cursor.getDouble(6)!!.toFloat(),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getBoolean(10)!!,
            cursor.getString(11),
            cursor.getString(12),
            cursor.getBoolean(13)!!,
            cursor.getLong(14)?.toInt(),
            cursor.getLong(15)?.toInt(),
            cursor.getLong(16)!!.toInt()
        )
    }
}
