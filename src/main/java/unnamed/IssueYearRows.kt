/*
 * Turns a fourteen-column cursor row into an IssueDataObject, reading the columns by position.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

/** Rows of IssueYearQuery kind 0 (the issues of a title in a year) as issues. */
object IssueYearRows {
    /**
     * The declared return type is Any, not IssueDataObject. id, number, ratio, free and bookmarked
     * are asserted non-null, so a NULL there throws, and the ratio narrows from Double to Float.
     */
    fun ofTitle(cursor: SqlCursor): Any = IssueDataObject(
        id = cursor.getString(0)!!,
        image = cursor.getString(1),
        title = cursor.getString(2),
        titleId = cursor.getString(3),
        number = cursor.getLong(4)!!.toInt(),
        releaseDate = IssueColumns.date(cursor, 5),
        imageRatio = cursor.getDouble(6)!!.toFloat(),
        brandName = cursor.getString(7),
        brandImage = cursor.getString(8),
        brandDescription = cursor.getString(9),
        free = cursor.getBoolean(10)!!,
        storeProductId = cursor.getString(11),
        periodicity = cursor.getString(12),
        bookmarked = cursor.getBoolean(13)!!
    )
}
