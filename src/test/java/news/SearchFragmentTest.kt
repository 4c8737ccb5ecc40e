/*
 * Tests the search screen on its own. searchScreen hosts a SearchFragment in a bare
 * FragmentActivity and injects three things: a repository that talks to the rule's content server,
 * a setup listing the content types, and a bookmark handler that does nothing. send types text,
 * fires an editor action and waits for any answer to reach the main looper. The tests then read
 * the server's request log and the result list.
 */
package news

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.OnlineContentServer
import unnamed.ApiClientConfig
import unnamed.BookmarkSaveHandler
import unnamed.ContentApiClient
import unnamed.DefaultNewsSetup
import unnamed.NewsRemoteRepositoryImpl
import unnamed.SearchFragment

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @get:Rule
    val contentServer = OnlineContentServer()
    /**
     * A getter, so the rule's server is read at use time, after the rule has run.
     */
    private val server get() = contentServer.server

    private fun searchScreen(): Pair<SearchFragment, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its views inflate with the app theme.
        activity.setTheme(R.style.AppTheme)
        val fragment = SearchFragment().apply {
            newsRepository = NewsRemoteRepositoryImpl(ContentApiClient(ApiClientConfig(activity, null)))
            newsSetup = DefaultNewsSetup(listOf("ARTICLE", "VIDEO", "SLIDESHOW"), emptyList())
            saveBookmarkHandler = object : BookmarkSaveHandler {
                override suspend fun save(anchor: View, newsItem: NewsItem) = Unit
            }
        }
        // commitNow attaches the fragment synchronously, so requireView works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to fragment.requireView()
    }

    private fun send(view: View, text: String, action: Int) {
        val field = view.requireViewById<EditText>(R.id.searchField)
        field.setText(text)
        field.onEditorAction(action)
        // The search answers on OkHttp's threads, then lands on the main looper.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun onlyTheSendActionWithATextSearches() {
        val (_, view) = searchScreen()
        // Blank text with SEND and a real word with DONE both start no search. Zero requests reach
        // the server, and the empty view stays hidden.
        send(view, "   ", EditorInfo.IME_ACTION_SEND)
        send(view, "espace", EditorInfo.IME_ACTION_DONE)
        assertEquals(0, server.requestCount)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.searchEmpty).visibility)
    }

    @Test
    fun theNewsFoundAreListedAndAnEmptyAnswerShowsTheEmptyView() {
        val (_, view) = searchScreen()
        // Spaces around the word still let the search go out.
        send(view, "  Espace ", EditorInfo.IME_ACTION_SEND)
        val list = view.requireViewById<RecyclerView>(R.id.searchResults)
        // One search; the rows' pictures come from the same server.
        assertEquals(1, generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.count { it.path!!.startsWith("/graphql") })
        assertTrue(list.adapter!!.itemCount > 0)
        assertFalse(view.requireViewById<View>(R.id.searchEmpty).visibility == View.VISIBLE)

        // A word with no match empties the list and shows the empty view.
        send(view, "introuvable", EditorInfo.IME_ACTION_SEND)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.searchEmpty).visibility)
    }
}
