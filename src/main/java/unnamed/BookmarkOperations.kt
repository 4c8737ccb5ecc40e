/*
 * Declares the account API's bookmark calls as suspend functions with untyped results.
 */
package unnamed

import java.time.LocalDateTime

/** The account API's bookmark calls. */
interface BookmarkOperations {
    /**
     * Every argument may be null, and the result is Any?, so a caller must check what it gets
     * back.
     */
    suspend fun addBookmark(
        titleId: String?,
        titleType: String?,
        language: String?,
        region: String?,
        titleName: String?,
        createdAt: LocalDateTime?,
    ): Any?

    suspend fun getBookmarks(titleId: String?, titleType: String?, query: String?, page: Int, size: Int): Any?

    suspend fun deleteBookmark(bookmarkId: String?, imdbId: String?, title: String?, titleType: String?): Any?

    suspend fun query(kind: String, key: String, locale: String, region: String, pageSize: Int, pageIndex: Int): Any
}
