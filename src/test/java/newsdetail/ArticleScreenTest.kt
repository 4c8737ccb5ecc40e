/*
 * Drives the app end to end under Robolectric and checks the article page a user reaches from a
 * list, a search, a tag or a section. The main activity navigates or is tapped the way a news list
 * would. The started NewsDetailActivity intent is then taken off the application and built, and
 * the tests read the shown page, its web body, its pager and the menu state. articlePage waits
 * until the page's view model stops loading, and waitFor polls other conditions for up to ten
 * seconds, draining the main looper between polls. Accounts come from a MockWebServer started once
 * per class, whose address reaches the app through a system property set before any app is built.
 */
package newsdetail

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.telsanex.youpub.dm_web_player.VideoPlayerFragment
import android.os.Looper
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import contentserver.ContentCatalog
import unnamed.NewsItemViewHolder2
import unnamed.NewsPagingAdapter
import unnamed.NewsStore
import unnamed.SavedNewsQuery
import unnamed.SearchFragment
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.ChipGroup
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.data.model.news.Category
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.caminteresse.R
import accountapi.AccountApiDispatcher
import com.torvito.android.v4.TorviToActivity
import com.torvito.android.v4.model.ScreenState
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import start.AppLauncher
import start.AppLauncher.navigate
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import start.OnlineContentServer

/** Opening an article from a news list, as the lists' directions do, and what its page shows. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreenTest {
    /**
     * Applied by JUnit around each test, before the app is launched in the test body.
     */
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun anArticleOpenedFromAListShowsItsPage() {
        // Navigating with the list-to-article action, an article id and a position starts
        // NewsDetailActivity as a new activity; openedArticleHost picks that intent up and builds
        // it.
        val main = AppLauncher.main()
        main.navigate(R.id.action_news_list_news, bundleOf("newsId" to "art-2", "position" to 1))
        val activity = openedArticleHost()
        val page = articlePage(activity)

        // The expected strings join catalog data with the screen's formatting, such as the author
        // shown as "Par Alice Martin" and the credit as "Crédit photo : Photo 2".
        assertEquals("Nature : article 2", text(page, R.id.newsTitleTV))
        assertEquals("Chapeau de l'article 2.", text(page, R.id.newsHeaderTV))
        assertEquals("Par Alice Martin", text(page, R.id.newsAuthorTV))
        assertEquals("4 min", text(page, R.id.readingDurationTV))
        assertEquals("Crédit photo : Photo 2", text(page, R.id.newsCreditTV))
        assertEquals(2, page.findViewById<ChipGroup>(R.id.tagsContainerFL)!!.childCount)
        // An empty message and a gone progress view show the load finished without error.
        assertEquals("", text(page, R.id.textMessage))
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressView)!!.visibility)
        // The body reaches the WebView through loadDataWithBaseURL, whose last call the shadow
        // keeps; the checks show the body HTML was put in and the [contentHtml] placeholder no
        // longer appears.
        val body = shadowOf(page.findViewById<WebView>(R.id.newsWebView)!!).lastLoadDataWithBaseURL
        assertTrue(body.data.contains("<body>\n<p>Corps de l'article 2.</p>"))
        assertFalse(body.data.contains("[contentHtml]"))
        val related = page.findViewById<ViewGroup>(R.id.relatedNewsLL)!!
        // Related links are read in order and compared on the text after ": ", so a row reading
        // "…: article 3" counts as "article 3".
        assertEquals(listOf("article 3", "article 4"), (0 until related.childCount).map { (related.getChildAt(it) as TextView).text.toString().substringAfter(": ") })
    }

    @Test
    fun aLinkOfTheBodyToAnArticleOfTheSiteOpensItThereAndAnyOtherInTheBrowser() {
        val main = AppLauncher.main()
        main.navigate(R.id.action_news_list_news, bundleOf("newsId" to "art-2", "position" to 1))
        val body = articlePage(openedArticleHost()).findViewById<WebView>(R.id.newsWebView)!!
        // Calls the page's WebViewClient directly with a main-frame GET request that has a
        // gesture, as a tap on a link in the body would.
        fun tap(url: String) = shadowOf(body).webViewClient.shouldOverrideUrlLoading(body, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A link to a catalog article's own address must start NewsDetailActivity with that
        // address in articleUrl, while any other address becomes an ACTION_VIEW intent.
        val linkedUrl = ContentCatalog.articles.first { it.id == "art-3" }.url
        tap(linkedUrl)
        // nextStartedActivity removes the oldest started intent from Robolectric's queue, so the
        // two taps are read back in the order they were made.
        val linked = shadowOf(main.application).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, linked.component!!.className)
        assertEquals(linkedUrl, linked.getStringExtra("articleUrl"))

        tap("https://elsewhere.example/page")
        val browser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example/page", browser.dataString)
    }

    @Test
    fun aPaidArticleShowsTheGateWhoseSignInShowsItToAUserWithThePaidContentRight() {
        // An account holding the paid-web-content entitlement is created on the class's account
        // server; the sign-in below uses its email and password.
        accounts.store.create("abo@example.org", null, "secret-abo").entitlements += "paid-web-content"
        val main = AppLauncher.main()
        main.navigate(R.id.action_news_list_news, bundleOf("newsId" to "art-4", "position" to 3))
        val gated = openedArticleHost()
        val page = articlePage(gated)
        // A premium article shows the paywall and hides the content, and the menu state offers
        // subscribing.
        assertTrue(page.findViewById<View>(R.id.paywallTV)!!.isShown)
        assertFalse(page.findViewById<View>(R.id.contentLL)!!.isShown)
        assertTrue(gated.menuState.canSubscribe)

        // The gate's sign-in opens the re-login screen; signing in there opens the article again.
        page.findViewById<View>(R.id.paywallLoginBtn)!!.performClick()
        // The gate's sign-in starts the re-login screen for a result, and that intent is built
        // into a TorviToActivity so the sign-in runs inside the test.
        val relogin = shadowOf(gated).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(TorviToActivity::class.java, relogin).setup().get()
        // The screen is moved straight to its sign-in state, and each waitFor lets the next part
        // of the form appear before it is used.
        screen.getUiOrchestrator().navigateTo(ScreenState.Signin)
        waitFor { screen.findViewById<View>(R.id.buttonSignInWithEmail) != null }
        screen.findViewById<View>(R.id.buttonSignInWithEmail)!!.performClick()
        waitFor { screen.findViewById<View>(R.id.emailInput) != null }
        screen.findViewById<EditText>(R.id.emailInput)!!.setText("abo@example.org")
        screen.findViewById<View>(R.id.emailFormContinue)!!.performClick()
        screen.findViewById<EditText>(R.id.passwordInput)!!.setText("secret-abo")
        screen.findViewById<View>(R.id.emailFormContinue)!!.performClick()
        // Once sign-in finishes the screen, its result code and intent are delivered back to the
        // gated activity as the system would deliver them.
        waitFor { screen.isFinishing }
        shadowOf(gated).receiveResult(relogin, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // On that result the gated host finishes and a new host is started; its body holding
        // article 4's text shows the paid content is now shown.
        assertTrue(gated.isFinishing)
        val body = shadowOf(articlePage(openedArticleHost()).findViewById<WebView>(R.id.newsWebView)!!).lastLoadDataWithBaseURL
        assertTrue(body.data.contains("<p>Corps de l'article 4.</p>"))
    }

    @Test
    fun aVideoArticleOpenedFromAListPlaysItsVideoInThePage() {
        val main = AppLauncher.main()
        main.navigate(R.id.action_news_list_news, bundleOf("newsId" to "art-5", "position" to 0))
        val page = articlePage(openedArticleHost())
        // The play button puts a VideoPlayerFragment, as the article fragment's only child, into
        // videoContainerFL and hides the picture.
        page.findViewById<View>(R.id.playVideoBtn)!!.performClick()
        idle()
        val players = (primaryFragment(page.context as NewsDetailActivity) as NewsDetailFragment).childFragmentManager
        val player = players.fragments.single() as VideoPlayerFragment
        assertEquals(R.id.videoContainerFL, (player.requireView().parent as View).id)
        assertEquals(View.GONE, page.findViewById<View>(R.id.newsPictureIV)!!.visibility)
        // The player's last evaluated script must hold a load command for video x5.
        assertTrue(shadowOf(player.videoPlayer).lastEvaluatedJavascript.contains("[\"load\",{\"video\":\"x5\""))
        // Played again, the page keeps its player and moves its view back into the video container.
        page.findViewById<ViewGroup>(R.id.videoContainerFL)!!.removeAllViews()
        page.findViewById<View>(R.id.playVideoBtn)!!.performClick()
        idle()
        assertEquals(player, players.fragments.single())
        assertEquals(R.id.videoContainerFL, (player.requireView().parent as View).id)
    }

    @Test
    fun aSearchResultOpensThePagerWithThatArticleAlone() {
        val main = AppLauncher.main()
        // The search runs when the field receives IME_ACTION_SEND, as from the keyboard's send
        // key.
        main.openFromMenu(R.id.navigation_search)
        val search = (main.shown() as SearchFragment).requireView()
        search.findViewById<EditText>(R.id.searchField)!!.apply { setText("science") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val results = search.findViewById<RecyclerView>(R.id.searchResults)!!
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out at a fixed 1080 by 1920 so its first rows exist as
        // child views that can be read and tapped.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        idle()
        // The title is read before the tap, so it can be matched against the page that opens.
        val tapped = (results.getChildViewHolder(results.getChildAt(0)) as NewsItemViewHolder2).titleView.text.toString()
        results.getChildAt(0).performClick()
        val activity = openedArticleHost()
        val pager = (primaryFragment(activity) as NewsDetailPagingFragment).requireView() as ViewPager2
        waitFor { pager.adapter != null }
        val items = (pager.adapter as NewsPagingAdapter).items
        // A search result opens the pager holding that one article only, and the tapped title ends
        // with the page's title.
        assertEquals(1, items.size)
        assertTrue(tapped.endsWith(text(articlePage(activity), R.id.newsTitleTV)))
    }

    @Test
    fun anArticleOpenedFromATagListOpensThePagerAtItOverThatTagsNewsAndASwipeShowsTheNext() {
        val main = AppLauncher.main()
        // Opens the tag list for Espace by its name and slug, as a tag chip would.
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Espace", "slug" to "espace"))
        val list = (main.shown() as NewsOfTagListFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(0)
        idle()
        // Only children holding a titleTV count as articles, so other kinds of rows do not change
        // which one is second.
        val second = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.titleTV) != null }[1]
        val tapped = second.requireViewById<TextView>(R.id.titleTV).text.toString()
        second.performClick()
        val activity = openedArticleHost()
        val pager = (primaryFragment(activity) as NewsDetailPagingFragment).requireView() as ViewPager2
        waitFor { pager.adapter != null }
        val titles = (pager.adapter as NewsPagingAdapter).items.map { it.title!! }
        // The tapped second row opens the pager at index 1, on the same article.
        assertEquals(1, pager.currentItem)
        assertTrue(tapped.endsWith(titles[1]))
        // The expected order is the catalog's articles tagged espace, newest first, cut to as many
        // as the pager holds.
        val tagNews = ContentCatalog.articles.filter { a -> a.tags.any { it.first == "espace" } }.sortedByDescending { it.publishedAt }
        assertEquals(tagNews.map { it.title }.take(titles.size), titles)

        // Moving forward one item shows titles[2], and the move is logged under the GAv4 tag with
        // event category Article and action next.
        pager.currentItem += 1
        idle()
        assertEquals(titles[2], text(articlePage(activity), R.id.newsTitleTV))
        // The swipe to the next article is tracked as such.
        assertTrue(ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("&ec=Article") && it.msg.contains("&ea=next") })
        // The swipe back is tracked as going to the previous one.
        pager.currentItem -= 1
        assertEquals(titles[1], text(articlePage(activity), R.id.newsTitleTV))
        assertTrue(ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("&ec=Article") && it.msg.contains("&ea=previous") })
    }

    @Test
    fun anArticleBeyondTheFirstPageOfItsSectionOpensThePagerAtIt() {
        val main = AppLauncher.main()
        // A Category for the catalog's home section; position 24 is placed beyond the section's
        // first page, yet the pager must still open there.
        val home = Category(0, ContentCatalog.home.id, ContentCatalog.home.slug, ContentCatalog.home.title, 0, true)
        main.navigate(R.id.action_news_list_news, bundleOf("category" to home, "position" to 24))
        val activity = openedArticleHost()
        val pager = (primaryFragment(activity) as NewsDetailPagingFragment).requireView() as ViewPager2
        waitFor { pager.adapter != null }
        // newest[24] is the 25th article by publication date, which is what pager index 24 must
        // show.
        val newest = ContentCatalog.articles.sortedByDescending { it.publishedAt }
        assertEquals(24, pager.currentItem)
        assertEquals(newest[24].title, text(articlePage(activity), R.id.newsTitleTV))
    }

    @Test
    fun anUnknownArticleSaysItCouldNotBeLoaded() {
        // art-999 is not in the catalog, so the page must show the load error text.
        val activity = host(Intent().putExtra("newsId", "art-999"))
        val page = articlePage(activity)
        assertEquals(activity.getString(R.string.loading_news_detail_error), text(page, R.id.textMessage))
        // Passes when the title is hidden or empty.
        assertFalse(page.findViewById<View>(R.id.newsTitleTV)!!.isShown && text(page, R.id.newsTitleTV).isNotEmpty())
    }

    @Test
    fun theFavouriteMenuSavesTheArticleWithTheNewsAndTakesItOutAgain() {
        val activity = host(Intent().putExtra("newsId", "art-2"))
        articlePage(activity)
        // The fragment is kept because its bookmark handler gives access to the saved-news
        // database.
        val fragment = primaryFragment(activity) as NewsDetailFragment
        assertFalse(activity.menuState.isFavorite)

        // The favourite item toggles the saved state; waitFor polls the menu state until the save
        // is done.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.favoriteState))
        waitFor { activity.menuState.isFavorite }
        // Saved rows are read through the same driver the fragment's bookmark handler uses, so the
        // query sees what the handler wrote.
        val savedNews = SavedNewsQuery((fragment.saveBookmarkHandler as NewsStore).driver)
        assertEquals(listOf("art-2"), savedNews.savedNews().map { it.apiId })
        // A saved article is kept on the device: opening it again refreshes its offline copy.
        articlePage(host(Intent().putExtra("newsId", "art-2")))
        // The offline copy is art-2.html in the files directory; it is polled because it appears
        // only after the second host opens the article.
        val copy = File(activity.filesDir, "art-2.html")
        waitFor { copy.exists() }
        assertTrue(copy.readText().contains("Corps de l'article 2."))

        // A second selection takes the article out again, leaving no saved rows.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.favoriteState))
        waitFor { !activity.menuState.isFavorite }
        assertTrue(savedNews.savedNews().isEmpty())
    }

    /**
     * Polls done every 20 ms, draining the main looper between polls so callbacks posted there can
     * run, and after ten seconds it stops without failing, leaving the caller's asserts to report
     * it. A final idle runs work posted by the last check.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        idle()
    }

    private fun openedArticleHost(): NewsDetailActivity {
        val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
        // Removes the oldest started intent from the application, fails unless it targets
        // NewsDetailActivity, then builds that activity from it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Builds the activity from a fresh intent with the given extras copied in, without going
     * through a list.
     */
    private fun host(extras: Intent): NewsDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    /** The article page shown (alone, or the pager's current page), once the content API has answered. */
    private fun articlePage(activity: NewsDetailActivity): View {
        // The shown fragment is either an article fragment on its own or a pager fragment holding
        // the articles.
        val shown = primaryFragment(activity)!!
        val fragment = shown as? NewsDetailFragment
            ?: shown.childFragmentManager.findFragmentByTag("f" + (shown.requireView() as ViewPager2).currentItem) as NewsDetailFragment
        val deadline = System.currentTimeMillis() + 10_000
        // The != false keeps looping while the loading state is unset as well as while it is
        // loading, up to ten seconds.
        while (fragment.viewModel.loadingState.value?.isLoading != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        idle()
        return fragment.requireView()
    }

    /**
     * The nav host's primary navigation fragment is whichever screen NewsDetailActivity shows.
     */
    private fun primaryFragment(activity: NewsDetailActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun text(page: View, id: Int) = page.findViewById<TextView>(id)!!.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shared by every test of the class, so an account created in one test stays on the server for
     * later ones.
     */
    companion object {
        private val accounts = AccountApiDispatcher()
        private val accountServer = MockWebServer().apply { dispatcher = accounts }

        /** The account API stand-in, set before the app (made before each test) builds its client. */
        @JvmStatic
        @BeforeClass
        fun startAccounts() {
            // Started before any test runs, so the property holds a real port when the app reads
            // it.
            accountServer.start()
            System.setProperty("account.api.url", accountServer.url("/graphql").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopAccounts() {
            // The server is shut down and the property cleared so later test classes do not see
            // this address.
            accountServer.shutdown()
            System.clearProperty("account.api.url")
        }
    }
}
