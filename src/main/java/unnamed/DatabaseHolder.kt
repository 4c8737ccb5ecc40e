/*
 * Writes issue rows straight through the SQL driver of the issue queries, then notifies the
 * issue-table listeners so that observing queries run again. Both writes run on the calling
 * thread, so callers must already be off the main thread. magazineMapper receives the 25 column
 * values of an issue row by position and passes them to the IssueRecord constructor in the same
 * order. saveIssue upserts one record, and removeIssue clears only its for-sale flag.
 */
package unnamed

import java.time.LocalDate

/** Holder of the kiosk database that the generated issue mappers are bound to. */
class DatabaseHolder(val appDatabase: AppDatabase, val appDispatchers: AppDispatchers) {

    /**
     * The parameters are positional. Reordering them silently swaps fields of the same type, such
     * as the nullable strings cover and storeProductId, because IssueRecord receives them in
     * exactly this order.
     */
    fun magazineMapper(
        id: String, cover: String?, number: Int, pages: Int, isFree: Boolean?, releaseDate: LocalDate?,
        formatRatio: Float, availableForSale: Boolean, hasToc: Boolean, availableFormats: List<String?>?,
        favorite: Boolean, favoriteState: Int, favoriteSynced: Boolean, wantedOffline: Boolean,
        downloadProgress: Int?, lastSeenPage: Int?, lastFav: Long, storeProductId: String?, periodicity: String?,
        titleId: String, titleName: String?, brandId: String, brandName: String?, brandImage: String?,
        titleNameNoAccent: String?
    ): IssueRecord = IssueRecord(
        id, cover, number, pages, isFree, releaseDate, formatRatio, availableForSale, hasToc, availableFormats,
        favorite, favoriteState, favoriteSynced, wantedOffline, downloadProgress, lastSeenPage, lastFav,
        storeProductId, periodicity, titleId, titleName, brandId, brandName, brandImage, titleNameNoAccent
    )

    /** Writes [issue]'s own columns to the issue table; a row of the same id keeps its other columns (reading history). */
    fun saveIssue(issue: IssueRecord) {
        val queries = appDatabase.issueQueries
        // A new id inserts a row. An existing id overwrites exactly the 19 listed columns and
        // leaves every other column of that row as it was. The 20 is the number of bound
        // parameters and must equal the number of question marks.
        queries.driver.execute(
            null,
            "INSERT INTO issue(id, title_id, cover, number, pages, release_date, format_ratio, is_free, " +
                "available_for_sale, has_toc, availableFormat, storeProductId, periodicity, favorite, favorite_state, " +
                "favorite_synced, wanted_offline, download_progress, last_seen_page, last_fav) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ON CONFLICT(id) DO UPDATE SET " +
                "title_id = excluded.title_id, cover = excluded.cover, number = excluded.number, pages = excluded.pages, " +
                "release_date = excluded.release_date, format_ratio = excluded.format_ratio, is_free = excluded.is_free, " +
                "available_for_sale = excluded.available_for_sale, has_toc = excluded.has_toc, " +
                "availableFormat = excluded.availableFormat, storeProductId = excluded.storeProductId, " +
                "periodicity = excluded.periodicity, favorite = excluded.favorite, favorite_state = excluded.favorite_state, " +
                "favorite_synced = excluded.favorite_synced, wanted_offline = excluded.wanted_offline, " +
                "download_progress = excluded.download_progress, last_seen_page = excluded.last_seen_page, " +
                "last_fav = excluded.last_fav",
            20
        ) {
            // Indexes are zero-based and follow the column list of the INSERT, so index 0 is id
            // and index 19 is last_fav.
            bindString(0, issue.magazineId)
            bindString(1, issue.titleId)
            bindString(2, issue.cover)
            bindLong(3, issue.number.toLong())
            bindLong(4, issue.pages.toLong())
            // The date is stored as its toString text, or as NULL when absent.
            bindString(5, issue.date?.toString())
            bindDouble(6, issue.formatRatio.toDouble())
            // A missing isFree is written as false, so afterwards it cannot be told apart from an
            // explicit false.
            bindBoolean(7, issue.isFree ?: false)
            bindBoolean(8, issue.availableForSale)
            bindBoolean(9, issue.hasToc)
            // The formats are joined with commas, so a list of "a" and "b" is stored as "a,b"; a
            // null list stays NULL.
            bindString(10, issue.availableFormats?.joinToString(","))
            bindString(11, issue.storeProductId)
            bindString(12, issue.periodicity)
            bindBoolean(13, issue.isBookmarked)
            bindLong(14, issue.favoriteState.toLong())
            bindBoolean(15, issue.favoriteSynced)
            bindBoolean(16, issue.wantedOffline)
            // bindLong accepts null, so a missing progress or last-seen page is stored as NULL
            // rather than 0.
            bindLong(17, issue.downloadProgress?.toLong())
            bindLong(18, issue.lastSeenPage?.toLong())
            bindLong(19, issue.lastFav)
        }
        // Without this notification, queries observing the issue table keep their old results and
        // never see the written row.
        queries.notifyQueries(0, QueryNotifiers.issue)
    }

    /** Marks [issue] as no longer for sale; the rows so marked are deleted together afterwards. */
    fun removeIssue(issue: IssueRecord) {
        val queries = appDatabase.issueQueries
        // Only the flag changes; the row and its other columns stay. An id with no row updates
        // nothing and throws nothing.
        queries.driver.execute(null, "UPDATE issue SET available_for_sale = 0 WHERE id = ?", 1) {
            bindString(0, issue.magazineId)
        }
        // Listeners are notified even when no row matched, so they run their queries again anyway.
        queries.notifyQueries(0, QueryNotifiers.issue)
    }
}
