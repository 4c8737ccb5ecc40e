/*
 * Drives whole screens of the launched app against the local content server set up by the rule. It
 * covers the tag list with banners, the search screen, and the flow from bookmarking into
 * favourites and then into the article pager. Answers arrive on background threads, so each step
 * is followed by settle, which alternately idles the main looper and sleeps. Expected content is
 * computed from ContentCatalog rather than fixed titles.
 */
package news

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.caminteresse.R
import contentserver.ContentCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import com.google.android.material.bottomnavigation.BottomNavigationView
import start.AppLauncher.navigate
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import start.OnlineContentServer
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdHolder
import unnamed.AdsManager
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.NewsPagingAdapter
import unnamed.SearchFragment
import unnamed.SearchItem
import unnamed.SlideItem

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
        // Scrolling to the top and settling makes sure the holders for the first positions exist
        // before tests look them up.
        it.scrollToPosition(0)
        settle()
    }

    /**
     * Only cells with a titleTV count, so banner rows drop out and the list holds the shown news
     * titles in order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.titleTV)?.text?.toString()
    }

    @Test
    fun aTagOpensTheNewestNewsOfThatTagWithBannerRows() {
        val main = AppLauncher.main()
        // Consent is granted here so the ads manager can become ready. Without ready ads the
        // adapter inserts no banners, as the banner rows test shows.
        val ads = (main.application as AvengersApplication).advertProvider as AdsManager
        (ads.consentReader as ConsentManager).gdprConsent =
            Consent(ConsentState.GRANTED, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
        ads.updateState()
        // Settles up to 100 times and stops early once ads are ready. The loop itself does not
        // fail if they never become ready.
        repeat(100) { if (!ads.isReady) settle() }
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Espace", "slug" to "espace"))
        settle()
        val screen = main.shown() as NewsOfTagListFragment
        val view = screen.requireView()
        // The first page is in: the loading bar and the refresh spinner are gone.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.progressView).visibility)
        assertFalse(view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
        val adapter = screen.requireAdapter()
        // Maps each adapter position to a banner's ad id or a news title, using the same
        // resolution as the banner rows test.
        val cells = (0 until adapter.itemCount).map {
            when (val item = adapter.resolveItem(it)) {
                is SearchItem -> item.placement.adId
                else -> (item as SlideItem).news.title!!
            }
        }
        // One column: a banner opens row 1 and every third row after it; all fifteen news stay.
        assertEquals(listOf(1, 4, 7, 10, 13, 16, 19), cells.indices.filter { cells[it].startsWith("bannerList") })
        // The expected order is every catalogue article tagged "espace", newest first.
        val expected = ContentCatalog.articles.filter { a -> a.tags.any { it.first == "espace" } }
            .sortedByDescending { it.publishedAt }.map { it.title }
        // Fifteen news plus seven banners make twenty-two cells, which is why the last banner is
        // at index 19.
        assertEquals(15, expected.size)
        assertEquals(expected, cells.filterNot { it.startsWith("bannerList") })
        val list = list(view)
        // Position 1 is the first banner, so its holder must be an AdHolder.
        assertTrue(list.findViewHolderForAdapterPosition(1) is AdHolder)
        assertEquals(expected.first(), titles(list).first())
    }

    @Test
    fun theSearchListsTheNewsWhoseTitleOrTagsMatch() {
        val main = AppLauncher.main()
        // Selecting the kiosk tab first records where the search is opened from, which the Back
        // check relies on.
        main.requireViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.navigation_kiosk
        main.openFromMenu(R.id.navigation_search)
        val view = (main.shown() as SearchFragment).requireView()
        val field = view.requireViewById<EditText>(R.id.searchField)
        field.setText("histoire")
        // SEND is the action that starts a search, as SearchFragmentTest shows.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        settle()
        val results = view.requireViewById<RecyclerView>(R.id.searchResults)
        // The result count must equal the number of catalogue articles in the history category.
        assertEquals(ContentCatalog.articles.count { it.category == ContentCatalog.history }, results.adapter!!.itemCount)
        // Back returns to where the search was opened.
        main.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        // After Back, the nav host's current destination is the kiosk tab again.
        assertEquals(R.id.navigation_kiosk, (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController.currentDestination!!.id)
    }

    @Test
    fun newsBookmarkedInAListAreTheFavouritesTheArticlePagerOfAFavouriteAndAnUnstarredOneLeaves() {
        val main = AppLauncher.main()
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Animaux", "slug" to "animaux"))
        settle()
        val tagList = list((main.shown() as NewsOfTagListFragment).requireView())
        // Bookmarks the first two cells of the "animaux" list. After settling, the holder at each
        // position is looked up again rather than reusing the clicked cell's view.
        val saved = (0..1).map { position ->
            val cell = tagList.findViewHolderForAdapterPosition(position)!!.itemView
            cell.requireViewById<MaterialButton>(R.id.bookmarkActionBtn).performClick()
            settle()
            val bookmark = tagList.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<MaterialButton>(R.id.bookmarkActionBtn)
            assertTrue(bookmark.isChecked)
            // Keeps the cell's full title text; the pager check below compares with endsWith,
            // since this text may hold more than the news title.
            cell.requireViewById<TextView>(R.id.titleTV).text.toString()
        }

        main.openFromMenu(R.id.navigation_news_favorites)
        settle()
        val favourites = main.shown() as NewsFavoriteFragment
        assertEquals(2, favourites.requireAdapter().itemCount)
        val favouriteList = list(favourites.requireView())
        // The favourites list shows the two bookmarked titles in the order they were bookmarked.
        assertEquals(saved, titles(favouriteList))
        // A favourite opens the article pager over the favourites, at that news.
        favouriteList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click starts an activity. Robolectric records the intent instead of launching it, so
        // the test builds that activity from the intent itself.
        val intent = shadowOf(main.application).nextStartedActivity
        val host = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val pager = ((host.supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NewsDetailPagingFragment).requireView() as ViewPager2
        // Waits up to 100 settles for the pager to receive its adapter.
        repeat(100) { if (pager.adapter == null) settle() }
        val items = (pager.adapter as NewsPagingAdapter).items
        assertEquals(2, items.size)
        // The pager holds exactly the two favourites, in list order.
        assertTrue(saved.zip(items).all { (cell, news) -> cell.endsWith(news.title!!) })
        // The pager opens at index 1, the favourite that was clicked.
        assertEquals(1, pager.currentItem)
        // Unstarring a favourite takes it off the list at once.
        favouriteList.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<MaterialButton>(R.id.bookmarkActionBtn).performClick()
        // Waits up to 100 settles for the favourites adapter to drop to one item.
        repeat(100) { if (favourites.requireAdapter().itemCount != 1) settle() }
        assertEquals(saved.drop(1), titles(list(favourites.requireView())))
    }
}
