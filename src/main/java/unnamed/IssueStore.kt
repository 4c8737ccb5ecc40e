/*
 * Holds the app database and the page storage. deleteByPage removes one stored page file.
 * purchasedIssues and kioskIssues run the same select of issues with their title and a total of
 * loaded pages, and both read rows through issueRow. purchasedIssues filters by store product and
 * runs at once. kioskIssues returns a Query ordered by title position that is re-run on writes to
 * its tables. issueDataObjectMapper builds reading-list issues from already-read columns.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/** The stored issues: their database and the files of their pages. */
class IssueStore(
    val database: AppDatabase,
    private val storage: StorageHelper,
    val dispatchers: AppDispatchers
) {
    /**
     * Removes only the file of that page, in its pdf or image form as pdf chooses, and leaves the
     * issuePage row in place. File.delete returns false rather than throwing when the file is
     * missing, and that result is ignored.
     */
    fun deleteByPage(page: Int, pdf: Boolean, issueId: String) {
        storage.pageFile(page, pdf, issueId).delete()
    }

    /** Builds an issue of the user's reading list from a select_last_access row. */
    fun issueDataObjectMapper(
        id: String,
        cover: String?,
        titleName: String?,
        titleId: String,
        number: Int,
        releaseDate: LocalDate?,
        formatRatio: Float,
        brandName: String?,
        brandImage: String?,
        brandDescription: String?,
        isFree: Boolean,
        storeProductId: String?,
        periodicity: String?,
        favorite: Boolean,
        lastSeenPage: Int?,
        userLastSeenPage: Int?,
        pages: Int
    ): IssueDataObject = IssueDataObject(
        id = id,
        brandName = brandName,
        brandImage = brandImage,
        brandDescription = brandDescription,
        releaseDate = releaseDate,
        image = cover,
        imageRatio = formatRatio,
        free = isFree,
        storeProductId = storeProductId,
        periodicity = periodicity,
        bookmarked = favorite,
        titleId = titleId,
        title = titleName,
        number = number,
        lastSeenPage = lastSeenPage,
        userLastSeenPage = userLastSeenPage,
        pagesCount = pages
    )

    /** The issues sold as one of [productIds], newest first (as the rights-of-year rows). */
    fun purchasedIssues(productIds: List<String>): List<IssueDataObject> {
        // With no product ids the method returns an empty list without querying, as there is
        // nothing to match.
        if (productIds.isEmpty()) return emptyList()
        // The SQL has one ? per product id, so three ids give IN (?, ?, ?). JOIN title drops
        // issues without a title, while LEFT JOIN issuePage keeps issues that have no page rows.
        // total() sums loaded as a float, giving 0.0 when nothing matches, so pages marked 1, 1
        // and 0 count 2.0.
        val sql = "SELECT issue.id, issue.cover, issue.release_date, issue.format_ratio, issue.is_free, " +
            "issue.storeProductId, issue.periodicity, issue.title_id, title.name, issue.number, issue.favorite, " +
            "issue.wanted_offline, issue.pages, total(issuePage.loaded) AS loadedCount, issue.last_fav, issue.last_dl\n" +
            "FROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\n" +
            "WHERE issue.storeProductId IN " + productIds.joinToString(", ", "(", ")") { "?" } +
            "\nGROUP BY issue.id\nORDER BY issue.release_date DESC"
        // The reader drains the cursor into a list inside executeQuery and wraps it in
        // QueryResult.Value, so .value returns the finished list.
        return database.driver.executeQuery(null, sql, { cursor ->
            val rows = ArrayList<IssueDataObject>()
            while (cursor.next().value) {
                rows.add(issueRow(cursor))
            }
            QueryResult.Value(rows)
        }, productIds.size) {
            // Each id binds at its own index from 0, in the same order as the placeholders.
            productIds.forEachIndexed { index, id -> bindString(index, id) }
        }.value
    }

    /**
     * Every issue of the kiosk with its title, by title position and then newest first; re-run on
     * each write to the issue, title or issuePage table.
     */
    fun kioskIssues(): Query<IssueDataObject> = Query(
        -1804414431,
        arrayOf("issue", "title", "issuePage"),
        database.driver,
        "Issue.sq",
        "select_kiosk",
        "SELECT issue.id, issue.cover, issue.release_date, issue.format_ratio, issue.is_free, " +
            "issue.storeProductId, issue.periodicity, issue.title_id, title.name, issue.number, issue.favorite, " +
            "issue.wanted_offline, issue.pages, total(issuePage.loaded) AS loadedCount, issue.last_fav, issue.last_dl\n" +
            "FROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\n" +
            "GROUP BY issue.id\nORDER BY title.position, issue.release_date DESC",
        ::issueRow
    )

    /**
     * Reads the select's sixteen columns by position. id, format ratio, is_free, number, favorite,
     * wanted_offline, pages, loadedCount, last_fav and last_dl are asserted non-null. loadedCount
     * arrives at index 13 as the Double that total() yields.
     */
    fun issueRow(cursor: SqlCursor): IssueDataObject = IssueDataObjectFactory.defaultFactory(
        cursor.getString(0)!!, cursor.getString(1), IssueColumns.date(cursor, 2),
        cursor.getDouble(3)!!.toFloat(), cursor.getBoolean(4)!!, cursor.getString(5),
        cursor.getString(6), cursor.getString(7), cursor.getString(8),
        cursor.getLong(9)!!.toInt(), cursor.getBoolean(10)!!, cursor.getBoolean(11)!!,
        cursor.getLong(12)!!.toInt(), cursor.getDouble(13)!!, cursor.getLong(14)!!,
        cursor.getLong(15)!!
    )
}
