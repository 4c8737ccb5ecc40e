/*
 * Runs the app against OnlineContentServer, grants ad consent, opens an article from the main list
 * and checks that its top banner shows an ad and that the smart feed below loads once scrolled to.
 * Consent is then switched to denied, and the banner and the feed must drop their ads and turn
 * invisible. Ad loading and layout finish only after main looper work and work on other threads,
 * so each wait goes through settleUntil.
 */
package adpage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.AppLauncher.navigate
import start.OnlineContentServer
import tv.zenbetix.adsmanager.banner.view.BannerView
import tv.zenbetix.adsmanager.consent.GoogleConsent
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView
import unnamed.AdsManager
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticleAdsTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /**
     * Tries up to 100 times: each round idles the main looper for 100 ms of simulated time, then
     * sleeps 50 ms of real time so other threads can post back. If the condition never holds it
     * returns without failing, and the assertion that follows reports the problem.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(100) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * True when this view, or any view below it in a depth-first search, is an AdManagerAdView;
     * this is how a filled banner is recognised.
     */
    private fun View.holdsAd(): Boolean =
        this is AdManagerAdView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holdsAd() })

    @Test
    fun theArticleAdsShowWhileAdsAreServedAndTheBannerHidesWhenTheyStop() {
        val main = AppLauncher.main()
        val ads = (main.application as AvengersApplication).advertProvider as AdsManager
        // Assumes the advert provider is AdsManager and its consent reader is ConsentManager.
        // Replaces the GDPR consent, then makes the manager re-read it through updateState.
        fun answer(state: ConsentState) {
            (ads.consentReader as ConsentManager).gdprConsent = Consent(state, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
            ads.updateState()
        }
        answer(ConsentState.GRANTED)
        // Waits until the ads loader reports itself enabled before any screen asks for an ad.
        settleUntil { ads.getAdsLoader()!!.enabledState.value }

        // Robolectric records the started activity's intent instead of launching it, so the test
        // builds NewsDetailActivity from that intent itself.
        main.navigate(R.id.action_news_list_news, bundleOf("newsId" to "art-2", "position" to 1))
        val host = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        // The article page is the view of the primary fragment in the detail activity's nav host.
        val page = ((host.supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NewsDetailFragment).requireView()
        val banner = page.findViewById<BannerView>(R.id.advertBannerView)!!
        settleUntil { banner.isShown && banner.holdsAd() }
        assertTrue(banner.isShown && banner.holdsAd())
        // The smart feed below the article is fetched once in sight: the stand-in's answer is an empty list.
        val feed = page.findViewById<SmartFeedView>(R.id.advertSmartFeedView)!!
        page.scrollTo(0, feed.bottom)
        // Robolectric draws no frame, so the scroll listeners hear of the scroll only at the next layout.
        page.requestLayout()
        settleUntil { feed.childCount > 0 }
        assertEquals(1, feed.childCount)

        // Consent withdrawn: the banner and the feed let their ads go and hide.
        answer(ConsentState.DENIED)
        // Only the banner is polled; the feed's state is then checked at the same point.
        settleUntil { banner.visibility != View.VISIBLE }
        // INVISIBLE rather than GONE, so the hidden views keep their space in the page layout.
        assertEquals(View.INVISIBLE, banner.visibility)
        assertEquals(View.INVISIBLE, feed.visibility)
        assertEquals(0, feed.childCount)
    }
}
