/*
 * Exercises CategoryPagingSource against the local content server started by the rule. source
 * builds a fresh client, remote repository and paging source for one category. load runs a single
 * refresh load with a given cursor key and page size. The first test pages the home category to
 * its end and checks the results. The second checks one category's field mapping. The third checks
 * that a server failure gives an error result instead of an exception.
 */
package news

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.test.core.app.ApplicationProvider
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.OnlineContentServer
import unnamed.ApiClientConfig
import unnamed.CategoryPagingSource
import unnamed.ContentApiClient
import unnamed.DefaultNewsSetup
import unnamed.NewsRemoteRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class CategoryPagingSourceTest {
    @get:Rule
    val contentServer = OnlineContentServer()
    private val home = Category(1, "0", null, "Home", 0, true)
    private val science = Category(2, "10", "science", "Science", 1, false)
    /**
     * The first list gives content types and the second names "partner". The first test expects
     * partner articles art-9, art-18 and art-27 to be absent from the home feed.
     */
    private val setup = DefaultNewsSetup(listOf("ARTICLE", "VIDEO", "SLIDESHOW"), listOf("partner"))

    private fun source(category: Category): CategoryPagingSource {
        val client = ContentApiClient(ApiClientConfig(ApplicationProvider.getApplicationContext(), null))
        return CategoryPagingSource(category, NewsRemoteRepositoryImpl(client), setup)
    }

    /**
     * load is a suspend function, so runBlocking waits for it. Placeholders are off.
     */
    private fun load(source: CategoryPagingSource, key: String?, size: Int) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, size, false))
    }

    @Test
    fun pagesFollowTheLastCursorAndHomeIsNotFiltered() {
        val source = source(home)
        val first = load(source, null, 12) as PagingSource.LoadResult.Page
        assertEquals(12, first.data.size)
        // The next key is the cursor of the page's last item, and prevKey is null, so paging only
        // moves forward.
        assertEquals(first.data.last().cursor, first.nextKey)
        assertNull(first.prevKey)
        // This starts from the first page and follows each nextKey. It stops when the key is null
        // or a page comes back empty, and the flattened result includes the first page.
        val rest = generateSequence(first) { page ->
            page.nextKey?.let { load(source, it as String, 12) as PagingSource.LoadResult.Page }?.takeIf { it.data.isNotEmpty() }
        }.flatMap { it.data }.toList()
        val ids = rest.map(NewsItem::apiId)
        assertEquals(ids.distinct(), ids)
        assertEquals(rest.size, rest.map(NewsItem::id).distinct().size)
        assertTrue(rest.map { it.category }.toSet().size > 1)
        assertTrue("partner articles left out", ids.none { it in setOf("art-9", "art-18", "art-27") })
        // Across page boundaries the items stay newest first, so each cursor resumes exactly where
        // the previous page ended.
        assertEquals(rest.sortedByDescending { it.publicationDate }.map { it.apiId }, ids)
        // A null refresh key makes a refresh start again from the first page.
        assertNull(source.getRefreshKey(PagingState(listOf(first), null, PagingConfig(12), 0)))
    }

    @Test
    fun aCategoryGetsItsOwnNewsMappedFromTheAnswer() {
        // A page size of 50 brings both checked articles into one page.
        val page = load(source(science), null, 50) as PagingSource.LoadResult.Page
        assertTrue(page.data.isNotEmpty())
        assertTrue(page.data.all { it.category == "Science" })
        // Premium article art-12 gets tag slug "science-0" and no picture URL.
        val premium = page.data.first { it.apiId == "art-12" }
        assertTrue(premium.isPremium)
        assertEquals("science-0", premium.tagSlug)
        assertEquals(null, premium.picUrl)
        val plain = page.data.first { it.apiId == "art-3" }
        assertEquals(false, plain.isPremium)
        // The picture path is resolved against the mock server's base URL, which includes the port
        // chosen for this run.
        assertEquals(contentServer.server.url("/images/3.jpg").toString(), plain.picUrl)
        assertEquals(1.5f, plain.ratio)
        assertEquals(5, plain.readingTime)
        assertEquals("100003", plain.publicId)
    }

    @Test
    fun aFailedAnswerGivesAnError() {
        // Every request now gets HTTP 500, and load reports it as LoadResult.Error.
        contentServer.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        assertTrue(load(source(home), null, 10) is PagingSource.LoadResult.Error)
    }
}
