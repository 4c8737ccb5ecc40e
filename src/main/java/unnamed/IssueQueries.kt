package unnamed

import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.magazine.IssueDataObject

class IssueQueries(driver: SqlDriver) : KioskQueries(driver) {
    /** Reads a row of Issue.sq's select_downloads (fifteen columns, in order) into [mapper]. */
    fun mapDownload(cursor: SqlCursor, mapper: DownloadedIssueMapper): IssueDataObject = mapper(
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
        cursor.getBoolean(11)!!,
        cursor.getLong(12)!!.toInt(),
        cursor.getDouble(13)!!,
        cursor.getLong(14)!!
    )
}
