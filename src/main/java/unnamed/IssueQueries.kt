/*
 * Reads issue catalogue rows through the SQL driver. mapDownload turns a fifteen-column download
 * row into an IssueDataObject. issues builds a query over issue, joined with its title and brand,
 * and hands each 25-column row to an IssueRecordMapper. issue is issues with a one-element id
 * list. The inner query class assembles the SQL, binds the ids and listens on all three tables.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * In both readers, a column read with !! must be non-null or reading throws. Integer columns
 * narrow from Long to Int and format_ratio narrows from Double to Float. availableFormat text such
 * as "pdf,jpg" is split into ["pdf", "jpg"].
 */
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

    /** The catalogue row of issue [id] (its 25 columns, see [IssueRecord]), read into [mapper]. */
    fun <T : Any> issue(id: String, mapper: IssueRecordMapper<T>): Query<T> = issues(listOf(id), mapper)

    /** The catalogue rows of the issues [ids] (every issue when null), newest first. */
    fun <T : Any> issues(ids: List<String>?, mapper: IssueRecordMapper<T>): Query<T> = IssueRecordQuery(ids) { cursor ->
        mapper(
            cursor.getString(0)!!, cursor.getString(1), cursor.getLong(2)!!.toInt(), cursor.getLong(3)!!.toInt(),
            cursor.getBoolean(4), IssueColumns.date(cursor, 5), cursor.getDouble(6)!!.toFloat(),
            cursor.getBoolean(7)!!, cursor.getBoolean(8)!!, cursor.getString(9)?.split(","),
            cursor.getBoolean(10)!!, cursor.getLong(11)!!.toInt(), cursor.getBoolean(12)!!, cursor.getBoolean(13)!!,
            cursor.getLong(14)?.toInt(), cursor.getLong(15)?.toInt(), cursor.getLong(16)!!, cursor.getString(17),
            cursor.getString(18), cursor.getString(19)!!, cursor.getString(20), cursor.getString(21)!!,
            cursor.getString(22), cursor.getString(23), cursor.getString(24)
        )
    }

    /**
     * With null ids, the query has no WHERE clause and zero parameters. With three ids, it appends
     * "WHERE issue.id IN " plus createArguments(3), declares 3 parameters and binds the ids at 0,
     * 1 and 2.
     */
    private inner class IssueRecordQuery<T : Any>(private val ids: List<String>?, mapper: (SqlCursor) -> T) : Query<T>(mapper) {
        /**
         * The row carries title and brand names, so a write to title or brand re-runs the query as
         * well as a write to issue.
         */
        override fun addListener(listener: Listener) = driver.addListener("issue", "title", "brand", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("issue", "title", "brand", listener = listener)

        /**
         * The LEFT JOINs keep issues that have no title or brand, leaving those names NULL.
         * coalesce turns a missing brandId into '', which keeps column 21 non-null for its !!
         * read. ISO date text sorts chronologically, and in SQLite a NULL release_date sorts last
         * under DESC.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            null,
            "SELECT issue.id, issue.cover, issue.number, issue.pages, issue.is_free, issue.release_date, " +
                "issue.format_ratio, issue.available_for_sale, issue.has_toc, issue.availableFormat, issue.favorite, " +
                "issue.favorite_state, issue.favorite_synced, issue.wanted_offline, issue.download_progress, " +
                "issue.last_seen_page, issue.last_fav, issue.storeProductId, issue.periodicity, issue.title_id, " +
                "title.name, coalesce(title.brandId, ''), brand.name, brand.image, title.name_no_accent\n" +
                "FROM issue\nLEFT JOIN title ON title.id = issue.title_id\nLEFT JOIN brand ON brand.id = title.brandId\n" +
                (if (ids == null) "" else "WHERE issue.id IN " + DatabaseDriver.createArguments(ids.size) + "\n") +
                "ORDER BY issue.release_date DESC",
            mapper,
            ids?.size ?: 0
        ) { ids?.forEachIndexed { index, id -> bindString(index, id) } }

        /**
         * Names the query by its .sq file and label.
         */
        override fun toString(): String = "Issue.sq:issues"
    }
}
