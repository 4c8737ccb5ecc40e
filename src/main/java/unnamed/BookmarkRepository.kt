/*
 * Exposes bookmark add, list and delete calls. Each method passes its BookmarkOperations call as a
 * block to tryWithToken, together with the held NetworkInfo and TokenProvider, so each method's
 * result type is whatever tryWithToken returns for that block.
 */
package unnamed

import java.time.LocalDateTime

class BookmarkRepository(
    val bookmarkOperations: BookmarkOperations,
    private val tokenProvider: TokenProvider,
    private val networkInfo: NetworkInfo
) {
    /**
     * All six arguments, including createdAt, are nullable and forwarded in this order.
     */
    suspend fun addBookmark(
        titleId: String?,
        titleType: String?,
        language: String?,
        region: String?,
        titleName: String?,
        createdAt: LocalDateTime?
    ) = tryWithToken(
        networkInfo = networkInfo,
        tokenProvider = tokenProvider
    ) {
        bookmarkOperations.addBookmark(titleId, titleType, language, region, titleName, createdAt)
    }


    /**
     * page and size pass through unchanged; each filter argument may be null.
     */
    suspend fun loadBookmarks(
        titleId: String?,
        titleType: String?,
        query: String?,
        page: Int,
        size: Int
    ) = tryWithToken(
        networkInfo = networkInfo,
        tokenProvider = tokenProvider
    ) {
        bookmarkOperations.getBookmarks(titleId, titleType, query, page, size)
    }


    suspend fun deleteBookmark(
        bookmarkId: String?,
        imdbId: String?,
        title: String?,
        titleType: String?,
    ) = tryWithToken(
        networkInfo = networkInfo,
        tokenProvider = tokenProvider
    ) {
        bookmarkOperations.deleteBookmark(bookmarkId, imdbId, title, titleType)
    }

}
