/*
 * Checks that ArticleBookmarkAdapter turns an article reference into a bookmark with uri
 * "/article/<parutionId>/<articleId>" and no cover, and reads it back. The round trip keeps the
 * ids and the category, and the title comes back as the subtitle. A bookmark whose first field has
 * no separator fails with IndexOutOfBoundsException.
 */
package news

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.ArticleBookmarkAdapter
import unnamed.ArticleRef
import unnamed.Bookmark

class ArticleBookmarkAdapterTest {
    private val adapter = ArticleBookmarkAdapter()

    @Test
    fun articleSurvivesTheBookmarkRoundTrip() {
        val article = ArticleRef(parutionId = "p12", articleId = "a7", category = "Science", title = "Black holes")
        val bookmark = adapter.toBookmark(article)
        assertEquals("/article/p12/a7", bookmark.uri)
        assertNull(bookmark.cover)

        val back = adapter.fromBookmark(bookmark) as ArticleRef
        assertEquals("p12", back.parutionId)
        assertEquals("a7", back.articleId)
        assertEquals("Science", back.category)
        assertEquals("Black holes", back.subtitle())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun referenceWithoutSeparatorIsRejected() {
        // The uri here is well formed, but the first field, "a7", has no separator. Parsing it
        // indexes past the split parts.
        adapter.fromBookmark(Bookmark("a7", "/article/p12/a7", null, null, null))
    }
}
