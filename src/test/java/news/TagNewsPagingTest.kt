/*
 * Tests the tag and home feeds below the UI. NewsFeedSource, whose load returns a MediatorResult,
 * fetches from the rule's content server through NewsRepositoryImpl and writes into a NewsStore
 * over an in-memory SQLDelight database. tagNewsPagingSource then reads pages back by offset.
 * mediate and read wrap the suspend loads in runBlocking, and section queries the stored Section
 * rows directly to see what the mediator wrote.
 */
package news

import android.view.View
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import contentserver.ContentCatalog
import kotlinx.coroutines.runBlocking
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.OnlineContentServer
import unnamed.ApiClientConfig
import unnamed.AppDispatchers
import unnamed.CategoryKind
import unnamed.CategoryRowAdapter
import unnamed.ContentApiClient
import unnamed.DefaultNewsSetup
import unnamed.FeedColumnAdapter
import unnamed.FeedDatabaseImpl
import unnamed.FeedDatabaseSchema
import unnamed.NewsAdapter
import unnamed.NewsFeedSource
import unnamed.NewsRemoteRepositoryImpl
import unnamed.NewsRepositoryImpl
import unnamed.NewsStore
import unnamed.NewsToTagAdapter
import unnamed.ReadingTimeColumnAdapter
import unnamed.SavedNewsQuery
import unnamed.SectionRowAdapter
import unnamed.SectionTable
import unnamed.VideoAdapter
import unnamed.VideoTable

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class TagNewsPagingTest {
    @get:Rule
    val contentServer = OnlineContentServer()
    /**
     * A null name gives an in-memory database. section queries this same driver directly.
     */
    private val driver = AndroidSqliteDriver(FeedDatabaseSchema.instance, ApplicationProvider.getApplicationContext(), null)
    /**
     * One FeedDatabaseImpl on the shared driver backs the NewsStore and its section and video
     * tables.
     */
    private val store = FeedDatabaseImpl(
        driver, CategoryRowAdapter(FeedColumnAdapter(CategoryKind.values())), NewsAdapter(), NewsToTagAdapter(2),
        SectionRowAdapter(null), VideoAdapter(ReadingTimeColumnAdapter.instance, 2)
    ).let { NewsStore(it, SectionTable(it, AppDispatchers()), VideoTable(it, AppDispatchers()), AppDispatchers()) }
    private val espace = Tag("Espace", "espace")
    /**
     * Page size 20; the home refresh below stores exactly twenty news.
     */
    private val config = PagingConfig(20)

    /** Built once the rule has pointed the app at the content server. */
    private val repository by lazy {
        val remote = NewsRemoteRepositoryImpl(ContentApiClient(ApiClientConfig(ApplicationProvider.getApplicationContext(), null)))
        NewsRepositoryImpl(remote, DefaultNewsSetup(emptyList(), emptyList()), store, AppDispatchers())
    }

    /**
     * A paging state with a single page holding the given items, so the mediator can take the last
     * shown item from it.
     */
    private fun state(vararg items: NewsItem) =
        PagingState(listOf(PagingSource.LoadResult.Page<Int, NewsItem>(items.toList(), null, null)), null, config, 0)

    private fun mediate(source: NewsFeedSource, type: LoadType, state: PagingState<Int, NewsItem>) =
        runBlocking { source.load(type, state) }

    private fun read(key: Int?, size: Int, prepend: Boolean = false) = runBlocking {
        // No key means a refresh. A key with prepend reads the rows just before it, and any other
        // key appends from it.
        val params: PagingSource.LoadParams<Int> = if (prepend) PagingSource.LoadParams.Prepend(key!!, size, false) else if (key == null)
            PagingSource.LoadParams.Refresh(null, size, false) else PagingSource.LoadParams.Append(key, size, false)
        repository.tagNewsPagingSource(espace).load(params) as PagingSource.LoadResult.Page<Int, NewsItem>
    }

    /**
     * Reads the stored news ids for one category and type, in position order.
     */
    private fun section(categoryId: String, type: Long): List<String> = driver.executeQuery(null,
        "SELECT newsId FROM Section WHERE categoryId = ? AND type = ? ORDER BY position", { c ->
            QueryResult.Value(buildList { while (c.next().value) add(c.getString(0)!!) })
        }, 2) { bindString(0, categoryId); bindLong(1, type) }.value

    @Test
    fun theTagsNewsAreStoredNewestFirstAndReadByOffsetInBothDirections() {
        val result = mediate(NewsFeedSource(repository, espace), LoadType.REFRESH, state())
        // All fifteen "espace" news fit in one refresh, so pagination ends at once.
        assertTrue((result as MediatorResult.Success).endOfPaginationReached)

        val expected = ContentCatalog.articles.filter { a -> a.tags.any { it.first == "espace" } }
            .sortedByDescending { it.publishedAt }.map { it.id }
        val first = read(null, 10)
        assertEquals(expected.take(10), first.data.map { it.apiId })
        // The tenth item's stored cursor is "c-" followed by its id.
        assertEquals("c-" + expected[9], first.data.last().cursor)
        assertNull(first.prevKey)
        // Keys are row offsets: the first page of ten points on to offset 10.
        assertEquals(10, first.nextKey)
        val last = read(10, 10)
        assertEquals(expected.drop(10), last.data.map { it.apiId })
        assertEquals(10, last.prevKey)
        // Offsets 10 to 14 hold the last five news, so there is no next key.
        assertNull(last.nextKey)
        // A prepend from key 10 with size 6 returns offsets 4 to 9 (10 − 6 = 4), the six rows just
        // before the key.
        assertEquals(expected.subList(4, 10), read(10, 6, prepend = true).data.map { it.apiId })
    }

    @Test
    fun homeNewsArePagedAfterTheLastCursorAndARefreshStartsTheListAgain() {
        val home = Category(1, "0", null, "Home", 0, true)
        val source = NewsFeedSource(repository, home, 0)
        val newest = ContentCatalog.articles.sortedByDescending { it.publishedAt }.map { it.id }

        // The refresh stores the twenty newest under category "0", type 0, and reports that more
        // remain.
        assertFalse((mediate(source, LoadType.REFRESH, state()) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(newest.take(20), section("0", 0))
        // The last shown item is the twentieth newest and carries its cursor, which the append
        // continues from.
        val shown = NewsItem(
            20, newest[19], null, "c-" + newest[19], null, null, OffsetDateTime.now(), null, null, null, null, null,
            null, 0, null, null, false, null, null, null, false
        )
        // The append stores everything after that cursor. The catalogue is then exhausted, so it
        // ends.
        assertTrue((mediate(source, LoadType.APPEND, state(shown)) as MediatorResult.Success).endOfPaginationReached)
        assertEquals(newest, section("0", 0))
        // A prepend reports the end at once.
        assertTrue((mediate(source, LoadType.PREPEND, state(shown)) as MediatorResult.Success).endOfPaginationReached)

        // A new refresh replaces the section with the first twenty news again.
        mediate(source, LoadType.REFRESH, state(shown))
        assertEquals(newest.take(20), section("0", 0))
    }

    @Test
    fun aFailedRequestFailsTheLoadAndKeepsTheStoredList() {
        val source = NewsFeedSource(repository, espace)
        mediate(source, LoadType.REFRESH, state())
        // Shutting the server down makes the next request fail.
        contentServer.server.shutdown()
        assertTrue(mediate(source, LoadType.REFRESH, state()) is MediatorResult.Error)
        // The failed refresh leaves the fifteen stored rows readable.
        assertEquals(15, read(null, 20).data.size)
    }

    @Test
    fun savingTurnsTheShownStateOverAndStoresANewsNotStoredYet() {
        mediate(NewsFeedSource(repository, espace), LoadType.REFRESH, state())
        val pagingSource = repository.tagNewsPagingSource(espace)
        val news = read(null, 1).data.first()
        val unstored = news.copy(apiId = "art-unstored")
        val anchor = View(ApplicationProvider.getApplicationContext())
        runBlocking {
            store.save(anchor, news)
            store.save(anchor, unstored)
        }
        // Saving invalidates the paging source taken earlier, so a shown list would reload.
        assertTrue(pagingSource.invalid)
        val saved = SavedNewsQuery(driver).savedNews()
        // Both the stored news and the one not yet stored are now saved.
        assertEquals(setOf(news.apiId, "art-unstored"), saved.map { it.apiId }.toSet())
        // A fresh read shows the first news as saved.
        assertTrue(read(null, 1).data.first().isSaved())

        // Saving the news again in its saved form unsaves it, which leaves only the other one.
        runBlocking { store.save(anchor, saved.first { it.apiId == news.apiId }) }
        assertEquals(listOf("art-unstored"), SavedNewsQuery(driver).savedNews().map { it.apiId })
    }
}
