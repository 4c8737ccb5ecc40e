package news

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.caminteresse.R
import contentserver.ContentCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.AppLauncher.navigate
import start.AppLauncher.shown
import start.OnlineContentServer
import unnamed.NewsItemViewHolder2
import unnamed.SearchFragment

@RunWith(RobolectricTestRunner::class)
class NewsListScreensTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /** The answers come on OkHttp's and the database's threads, then land on the main looper. */
    private fun settle() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The list, scrolled back to its top as a person does after the first page came in. */
    private fun list(view: View) = view.requireViewById<RecyclerView>(R.id.recyclerView).also {
        it.scrollToPosition(0)
        settle()
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        (list.getChildViewHolder(list.getChildAt(it)) as? NewsItemViewHolder2)?.titleView?.text?.toString()
    }

    @Test
    fun aTagOpensTheNewestNewsOfThatTag() {
        val main = AppLauncher.main()
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Espace", "slug" to "espace"))
        settle()
        val screen = main.shown() as NewsOfTagListFragment
        assertEquals(15, screen.requireAdapter().itemCount)
        val expected = ContentCatalog.articles.filter { a -> a.tags.any { it.first == "espace" } }
            .sortedByDescending { it.publishedAt }.map { it.title }
        val shown = titles(list(screen.requireView()))
        assertTrue(shown.isNotEmpty())
        assertEquals(expected.take(shown.size), shown)
    }

    @Test
    fun theSearchListsTheNewsWhoseTitleOrTagsMatch() {
        val main = AppLauncher.main()
        main.navigate(R.id.navigation_search)
        val view = (main.shown() as SearchFragment).requireView()
        val field = view.requireViewById<EditText>(R.id.searchField)
        field.setText("histoire")
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        settle()
        val results = view.requireViewById<RecyclerView>(R.id.searchResults)
        assertEquals(ContentCatalog.articles.count { it.category == ContentCatalog.history }, results.adapter!!.itemCount)
    }

    @Test
    fun aNewsBookmarkedInAListIsAmongTheFavourites() {
        val main = AppLauncher.main()
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Animaux", "slug" to "animaux"))
        settle()
        val tagList = list((main.shown() as NewsOfTagListFragment).requireView())
        val cell = tagList.findViewHolderForAdapterPosition(0) as NewsItemViewHolder2
        val title = cell.titleView.text.toString()
        cell.bookmarkButton.performClick()
        settle()
        assertTrue((tagList.findViewHolderForAdapterPosition(0) as NewsItemViewHolder2).bookmarkButton.isChecked)

        main.navigate(R.id.navigation_news_favorites)
        settle()
        val favourites = main.shown() as NewsFavoriteFragment
        assertEquals(1, favourites.requireAdapter().itemCount)
        assertEquals(listOf(title), titles(list(favourites.requireView())))
    }
}
