package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

/** Rows of IssueYearQuery as issues: kind 0 (issues of a title in a year) and kind 1 (of a rights type in a year). */
object IssueYearRows {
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

    /** The download share is the loaded pages out of the issue's pages, 0 for an issue without pages. */
    fun ofRights(cursor: SqlCursor): Any {
        val pages = cursor.getLong(12)!!.toInt()
        return IssueDataObject(
            id = cursor.getString(0)!!,
            image = cursor.getString(1),
            releaseDate = IssueColumns.date(cursor, 2),
            imageRatio = cursor.getDouble(3)!!.toFloat(),
            free = cursor.getBoolean(4)!!,
            storeProductId = cursor.getString(5),
            periodicity = cursor.getString(6),
            titleId = cursor.getString(7),
            title = cursor.getString(8),
            brandName = null,
            brandImage = null,
            brandDescription = null,
            number = cursor.getLong(9)!!.toInt(),
            bookmarked = cursor.getBoolean(10)!!,
            loaded = cursor.getBoolean(11)!!,
            pagesCount = pages,
            loadPercentage = if (pages > 0) (100 * cursor.getDouble(13)!! / pages).toInt() else 0,
            lastFav = cursor.getLong(14),
            lastDl = cursor.getLong(15)
        )
    }
}
