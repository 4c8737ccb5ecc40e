/*
 * End-to-end tests of the news home through the real main activity, with the local content server
 * rule and Robolectric. settle pumps the main looper while real time passes for answers from other
 * threads. settleUntil polls a condition. page finds the HomeFragment shown in the pager. rows and
 * titles read the feed's attached rows. navigation returns the NavController, and latestNewsLink
 * finds a section footer link. The tests cover category tabs, per-category feeds, footer links
 * into section lists, opening articles and tag lists, a stored favourite star across a restart,
 * the kiosk block, and an interstitial shown before navigation.
 */
package news

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import unnamed.AppDatabase
import unnamed.FeedDatabaseSchema
import unnamed.SavedNewsQuery
import android.view.View
import com.telsanex.avengers.news.list.section.SectionNewsListFragment
import contentserver.ContentCatalog
import unnamed.SlideItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.NavHostFragment
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.OnlineContentServer
import start.AppLauncher.shown
import com.telsanex.avengers.components.AvengersApplication
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfig2
import unnamed.AdsManager
import java.lang.ref.WeakReference
import com.telsanex.avengers.ui.main.MainActivityImpl
import unnamed.HomeFragment
import unnamed.NewsItemViewHolder2
import unnamed.SectionAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsHomeTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /** Answers come on OkHttp's and the database's threads; the category list waits 1 s of quiet. */
    private fun settle() = repeat(40) {
        // Forty rounds advance the looper's clock by 4 s in total, well past the list's 1 s wait.
        // The 25 ms sleeps give other threads about 1 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    /** Waits up to 20 s of real time: the answers come on other threads. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(200) {
            // This returns as soon as the condition holds. If the condition never holds, it
            // returns silently and the caller's assertions report the failure.
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun tabs(home: CategoryListFragment) = home.requireView().requireViewById<TabLayout>(R.id.tabLayout)

    private fun page(home: CategoryListFragment): HomeFragment {
        val pager = home.requireView().requireViewById<ViewPager2>(R.id.pager)
        // ViewPager2 keeps neighbouring pages alive, so the matching fragment must be at the
        // current item and have a view.
        val shown = {
            home.childFragmentManager.fragments.filterIsInstance<HomeFragment>()
                .firstOrNull { it.homeViewModel.category.position == pager.currentItem && it.view != null }
        }
        settleUntil { shown() != null }
        return shown()!!
    }

    private fun rows(feed: HomeFragment): List<RecyclerView.ViewHolder> {
        val list = feed.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Only attached children are read, so rows scrolled off screen are missing from the
        // result.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /**
     * Non-news rows are dropped, and a leading "drawable " is removed from titles that start with
     * it.
     */
    private fun titles(feed: HomeFragment) = rows(feed).mapNotNull { (it as? NewsItemViewHolder2)?.titleView?.text?.toString()?.removePrefix("drawable ") }

    @Test
    fun theHomeShowsTheCategoryTabsAndTheFeedOfEveryCategory() {
        val main = AppLauncher.main()
        settle()
        val home = main.shown() as CategoryListFragment
        val tabs = tabs(home)
        // The tabs follow the order of the server's categories.
        assertEquals(listOf("À la une", "Science", "Histoire", "Nature"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val feed = page(home)
        assertTrue(feed.homeViewModel.isHome)
        val titles = titles(feed)
        assertTrue(titles.toString(), titles.size >= 2)
        // The home's feed mixes the categories.
        assertTrue(titles.toString(), titles.map { it.substringBefore(" :") }.toSet().size > 1)
    }

    @Test
    fun aTabShowsTheFeedOfItsCategoryOnly() {
        val main = AppLauncher.main()
        settle()
        val home = main.shown() as CategoryListFragment
        // Tab 2 is "Histoire", the category the next checks expect.
        tabs(home).getTabAt(2)!!.select()
        settle()
        // A category list refreshed late gives the tab a new page: the page is looked up each time.
        lateinit var feed: HomeFragment
        var titles = emptyList<String>()
        settleUntil { titles = titles(page(home).also { feed = it }); titles.isNotEmpty() }
        assertEquals("Histoire", feed.homeViewModel.category.title)
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { it.startsWith("Histoire :") })
    }

    @Test
    fun theLatestNewsLinkOpensTheCategorySNewsList() {
        val main = AppLauncher.main()
        val navigation = navigation(main)
        // The list of the home's category opens (its screen is the news lists' part). A category
        // list refreshed late replaces the page under the finger: the link is tapped again then.
        settleUntil {
            // The link is clicked only while the destination has not changed, so a late pass never
            // navigates twice.
            if (navigation.currentDestination!!.id != R.id.navigation_section_news) latestNewsLink(main).performClick()
            navigation.currentDestination!!.id == R.id.navigation_section_news
        }
        assertEquals(R.id.navigation_section_news, navigation.currentDestination!!.id)
        // The section list gets the home's category, whose apiId is "0".
        assertEquals("0", BundleCompat.getParcelable(navigation.currentBackStackEntry!!.arguments!!, "category", Category::class.java)!!.apiId)
        // The list is the app's news list: its pages reach its adapter, the loading bar goes.
        settleUntil { (main.shown() as? SectionNewsListFragment)?.requireAdapter()?.itemCount ?: 0 > 0 }
        val screen = main.shown() as SectionNewsListFragment
        assertEquals(View.GONE, screen.requireView().requireViewById<View>(R.id.progressView).visibility)
        // The list starts with the catalog's most recently published article.
        val newest = ContentCatalog.articles.maxBy { it.publishedAt }.title
        assertEquals(newest, (screen.requireAdapter().resolveItem(0) as SlideItem).news.title)
        // A news opens the article pager over this category's list.
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(0)
        settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Opening a news starts another activity, and its extras carry the category of the list it
        // came from.
        val opened = shadowOf(main.application).nextStartedActivity.extras!!
        assertEquals("0", BundleCompat.getParcelable(opened, "category", Category::class.java)!!.apiId)
        // A news's category opens its tag's list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.categoryBtn).performClick()
        settle()
        assertEquals(R.id.navigation_tag_news, navigation.currentDestination!!.id)
    }

    @Test
    fun theMostPopularLinkOpensTheNewsListByViews() {
        val main = AppLauncher.main()
        val navigation = navigation(main)
        settleUntil {
            // Section 1 gives the "most popular" link instead of "latest news".
            if (navigation.currentDestination!!.id != R.id.navigation_section_news) latestNewsLink(main, 1).performClick()
            navigation.currentDestination!!.id == R.id.navigation_section_news
        }
        settleUntil { (main.shown() as? SectionNewsListFragment)?.requireAdapter()?.itemCount ?: 0 > 3 }
        val adapter = (main.shown() as SectionNewsListFragment).requireAdapter()
        val titles = (0..3).mapNotNull { (adapter.resolveItem(it) as? SlideItem)?.news?.title }
        assertTrue(titles.toString(), titles.size >= 2)
        // mapNotNull skips rows that are not SlideItems, and the catalog is cut to the same count,
        // ordered by views from highest.
        assertEquals(ContentCatalog.articles.sortedByDescending { it.views }.take(titles.size).map { it.title }, titles)
    }

    @Test
    fun aNewsOfTheFeedOpensItsArticleAndItsCategoryOpensTheTagList() {
        val main = AppLauncher.main()
        settle()
        val feed = page(main.shown() as CategoryListFragment)
        settleUntil { rows(feed).any { it is NewsItemViewHolder2 } }
        val row = rows(feed).filterIsInstance<NewsItemViewHolder2>().first()
        val news = row.data as NewsItem

        row.itemView.performClick()
        val opened = shadowOf(main.application).nextStartedActivity.extras!!
        assertEquals(news.apiId, BundleCompat.getParcelable(opened, "newsItem", NewsItem::class.java)!!.apiId)
        assertEquals(feed.homeViewModel.category.apiId, BundleCompat.getParcelable(opened, "category", Category::class.java)!!.apiId)

        row.categoryButton!!.performClick()
        settle()
        assertEquals(R.id.navigation_tag_news, navigation(main).currentDestination!!.id)
        assertEquals(news.tagSlug, navigation(main).currentBackStackEntry!!.arguments!!.getString("slug"))
    }

    @Test
    fun aStarOfTheFeedOrOfASectionListShowsTheStoredStateAndEachTapTurnsIt() {
        // Opening feed.db directly lets the test read saved news without going through the
        // screens.
        val feedDb = AndroidSqliteDriver(FeedDatabaseSchema.instance, ApplicationProvider.getApplicationContext(), "feed.db")
        val isFavourite = { id: String -> SavedNewsQuery(feedDb).savedNews().any { it.apiId == id } }
        var main = AppLauncher.main()
        settle()
        var feed = page(main.shown() as CategoryListFragment)
        settleUntil { rows(feed).any { it is NewsItemViewHolder2 } }
        val id = (rows(feed).filterIsInstance<NewsItemViewHolder2>().first().data as NewsItem).apiId
        // The row is looked up again on each call, because a state change rebinds or replaces its
        // view holder.
        val feedRow = { rows(feed).filterIsInstance<NewsItemViewHolder2>().firstOrNull { (it.data as NewsItem).apiId == id } }
        // Each tap turns the favourite over, and the row shows the new state: on, off, on.
        for (on in listOf(true, false, true)) {
            feedRow()!!.bookmarkButton.performClick()
            // The test waits until both the stored state and the row's item agree with the
            // expected value.
            settleUntil { isFavourite(id) == on && (feedRow()?.data as NewsItem?)?.isSaved() == on }
            assertEquals(on, isFavourite(id))
            assertEquals(on, (feedRow()!!.data as NewsItem).isSaved())
        }

        // A start over the same files shows the star on, on the feed and on the section list.
        (main.application as AvengersApplication).onCreate()
        // After the application's onCreate runs again, a new main activity reads the same database
        // files.
        main = AppLauncher.main()
        settle()
        feed = page(main.shown() as CategoryListFragment)
        settleUntil { feedRow() != null }
        assertTrue(feedRow()!!.bookmarkButton.isChecked)
        val navigation = navigation(main)
        settleUntil {
            if (navigation.currentDestination!!.id != R.id.navigation_section_news) latestNewsLink(main).performClick()
            navigation.currentDestination!!.id == R.id.navigation_section_news
        }
        val adapter = { (main.shown() as? SectionNewsListFragment)?.requireAdapter() }
        val position = { adapter()?.let { items -> (0 until items.itemCount).firstOrNull { (items.resolveItem(it) as? SlideItem)?.news?.apiId == id } } }
        settleUntil { position() != null }
        val list = main.shown()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The list scrolls to the item and settles first, because a holder off screen would be
        // null.
        val listStar = {
            list.scrollToPosition(position()!!)
            settle()
            list.findViewHolderForAdapterPosition(position()!!)!!.itemView.requireViewById<MaterialButton>(R.id.bookmarkActionBtn)
        }
        val listShows = { (adapter()!!.resolveItem(position()!!) as SlideItem).news.isSaved() }
        assertTrue(listStar().isChecked)
        for (on in listOf(false, true)) {
            listStar().performClick()
            // Each tap on the section list's star flips the stored favourite and the item's saved
            // state.
            settleUntil { isFavourite(id) == on && position() != null && listShows() == on }
            assertEquals(on, isFavourite(id))
            assertEquals(on, listShows())
            assertEquals(on, listStar().isChecked)
        }
    }

    @Test
    fun theHomeShowsTheKioskBlockOnceTheKioskHasIssuesAndItOpensTheKiosk() {
        // The kiosk database is seeded before launch so the home has an issue to show in its kiosk
        // block.
        val kiosk = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), "bliss.db")
        kiosk.execute(null, "INSERT INTO title(id, name) VALUES('t1', 'Magazine')", 0)
        kiosk.execute(null, "INSERT INTO issue(id, title_id, cover, release_date) VALUES('a', 't1', 'https://example.org/a.jpg', '2024-01-01')", 0)
        val main = AppLauncher.main()
        settle()
        val list = page(main.shown() as CategoryListFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The kiosk block is found by its view type anywhere in the adapter, not only among
        // visible rows.
        val block = { (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == R.layout.cell_last_mags } }
        settleUntil { block() != null }
        list.scrollToPosition(block()!!)
        settle()
        list.findViewHolderForAdapterPosition(block()!!)!!.itemView.performClick()
        settle()
        assertEquals(R.id.navigation_kiosk, navigation(main).currentDestination!!.id)
    }

    @Test
    fun aLoadedInterstitialShowsFirstAndTheListOpensWhenItCloses() {
        val main = AppLauncher.main()
        // The interstitial loader is reached through the application's ad provider, cast to
        // AdsManager.
        val interstitials = (main.application as AvengersApplication).let { it.advertProvider as AdsManager }.getAdsLoader()!!.interstitialLoader
        val ad = AdConfig2(main, main, "/interstitial", 0L, null, null, null)
        ad.setListener(interstitials.interstitialListener)
        // The loader holds the ad only weakly, and the local ad keeps it alive for the whole test.
        interstitials.loaderState.interstitialRef = WeakReference(ad)
        ad.trigger()
        settleUntil { ad.isReady() }
        // With a ready interstitial, the click leaves navigation on the home. Dismissing the ad
        // dialog then completes the move to the section list.
        latestNewsLink(main).performClick()
        assertEquals(R.id.navigation_home, navigation(main).currentDestination!!.id)
        ShadowDialog.getLatestDialog().dismiss()
        settle()
        assertEquals(R.id.navigation_section_news, navigation(main).currentDestination!!.id)
    }

    private fun navigation(main: MainActivityImpl) =
        (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController

    /** The "latest news" link under the home's first section, or the "most popular" one under its second ([section] 1). */
    private fun latestNewsLink(main: MainActivityImpl, section: Int = 0): TextView {
        settle()
        val feed = page(main.shown() as CategoryListFragment)
        val list = feed.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Footer positions come from the adapter's view types across all items.
        val footers = { (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == SectionAdapter.VIEW_TYPE_FOOTER } }
        settleUntil { footers().size > section }
        val footer = footers()[section]
        list.scrollToPosition(footer)
        settle()
        val link = list.findViewHolderForAdapterPosition(footer)!!.itemView as TextView
        // Checking the link's text confirms that the chosen footer belongs to the requested
        // section.
        assertEquals(feed.getString(if (section == 0) R.string.home_see_all_recent else R.string.home_see_all_popular), link.text.toString())
        return link
    }
}
