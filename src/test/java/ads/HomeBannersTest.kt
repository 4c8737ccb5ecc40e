/*
 * Drives the launched app's home feed under Robolectric and checks that its banner rows follow ad
 * consent: two banners, one holding a rendered ad, once consent is granted; none after it is
 * denied; and two again when it is granted anew. The feed is reached through the shown
 * CategoryListFragment, its first child HomeFragment with a view, that fragment's RecyclerView and
 * the first SectionAdapter inside the ConcatAdapter. These are looked up again on every call,
 * since fragments and adapters can be replaced. Consent changes are made by writing a new Consent
 * into the ConsentManager that the AdsManager reads, and each step waits with settleUntil before
 * asserting.
 */
package ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.categories.list.CategoryListFragment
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
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdBannerSpan
import unnamed.AdsManager
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.HomeFragment
import unnamed.SectionAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeBannersTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /**
     * Polls done up to 200 times. Between polls it advances the main looper by 100 ms of virtual
     * time and sleeps 100 ms of real time, so both looper work and background threads progress. If
     * the condition never holds it returns silently, about 20 seconds later, and the assertion
     * that follows fails instead.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /**
     * True when this view is an AdManagerAdView or any descendant is one, searched depth first
     * through every child.
     */
    private fun View.holdsAd(): Boolean =
        this is AdManagerAdView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holdsAd() })

    @Test
    fun theHomeBannersHoldAdsAndGoWhenTheUserWithdrawsConsentToAds() {
        val main = AppLauncher.main()
        // Both casts hold only while the application's advert provider is an AdsManager and its
        // consent reader is a ConsentManager; otherwise the test stops with a ClassCastException.
        val ads = (main.application as AvengersApplication).advertProvider as AdsManager
        val consent = ads.consentReader as ConsentManager
        // The answer alone reaches the ads, as the consent screen saves it.
        fun answer(state: ConsentState) {
            consent.gdprConsent = Consent(state, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
        }
        // Null until the home screen has a child HomeFragment whose view exists.
        val rows = {
            val home = main.shown() as CategoryListFragment
            val feed = home.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }
            feed?.requireView()?.requireViewById<RecyclerView>(R.id.recyclerView)
        }
        // Empty while the list or its adapter is absent, but first() throws if the ConcatAdapter
        // holds no SectionAdapter.
        val latest = {
            (rows()?.adapter as ConcatAdapter?)?.adapters?.filterIsInstance<SectionAdapter>()?.first()?.differ?.currentList.orEmpty()
        }
        settleUntil { latest().isNotEmpty() }
        answer(ConsentState.GRANTED)
        // The !! requires the loader to exist once consent is granted.
        settleUntil { ads.getAdsLoader()!!.enabledState.value }
        // A further second of looper time lets work posted after enabling run before the banners
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The banners the feed came with (top and end) stay, each once.
        assertEquals(latest().toString(), 2, latest().count { it is AdBannerSpan })
        // The top banner row holds the ad of its placement.
        rows()!!.scrollToPosition(0)
        // The banner view can exist before its ad is attached, so the test waits for an
        // AdManagerAdView to appear inside it.
        settleUntil { rows()!!.findViewById<View>(R.id.homeBanner)?.holdsAd() == true }
        assertTrue(rows()!!.findViewById<View>(R.id.homeBanner)!!.holdsAd())

        answer(ConsentState.DENIED)
        settleUntil { latest().none { it is AdBannerSpan } }
        // The list must also be non-empty, so a feed that emptied completely is not taken as
        // banners removed.
        assertTrue(latest().toString(), latest().none { it is AdBannerSpan } && latest().isNotEmpty())

        // Consent given again puts each banner back once.
        answer(ConsentState.GRANTED)
        settleUntil { latest().any { it is AdBannerSpan } }
        assertEquals(latest().toString(), 2, latest().count { it is AdBannerSpan })
    }
}
