/*
 * Robolectric tests of the splash screen's routing from a launcher start: the consent message on a
 * first start, the splash ad closing onto the main screen, the interstitial cap, the no-ads
 * timeout, a preloaded interstitial, and a start from the background. Every test runs with
 * OnlineContentServer so the news lists can load, and reads ad and consent state through the
 * application's AdsManager. The helpers wait for the ads loader's background setup to end before
 * consent is changed, and settle the main looper in bounded rounds until a condition holds.
 */
package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.caminteresse.R
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppLauncher.navigate
import start.AppLauncher.shown
import tv.zenbetix.adsmanager.cmp.ConsentActivity
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdHolder
import unnamed.AdsManager
import unnamed.AdsState
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.InterstitialAd2
import unnamed.SearchItem

/** The splash's start paths, each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    /**
     * Cast to the concrete AdsManager so the tests can reach its loader, consent reader,
     * preferences and initialized flag.
     */
    private val ads = app.advertProvider as AdsManager
    /**
     * A getter, so each read casts whatever consent reader the manager holds at that moment.
     */
    private val consent get() = ads.consentReader as ConsentManager
    /**
     * The time of the last interstitial shown, read from the manager's preferences; -1 means none
     * has been stored yet.
     */
    private val lastShown get() = ads.preferenceHelper.prefs.getLong("key_last_time_interstitial_showed", -1L)

    /** The loader sets its providers up on a background thread at the start: that ends first. */
    private fun awaitAdsSetUp() {
        val loader = ads.getAdsLoader()!!
        // Polled from the test thread every 10 ms, because the setup runs on another thread and
        // does not depend on the main looper.
        while (loader.state == AdsState.NOT_INIT || loader.state == AdsState.INITIALISING) Thread.sleep(10)
    }

    private fun answered(state: ConsentState) {
        awaitAdsSetUp()
        // Sets the stored GDPR answer directly, with the given state first and GRANTED second, and
        // updateState() then has the manager act on it.
        consent.gdprConsent = Consent(state, ConsentState.GRANTED, GoogleConsent(), null, emptyList(), emptyList())
        ads.updateState()
    }

    /**
     * At most 100 rounds: each idles the main looper for 100 ms of virtual time and sleeps 20 ms
     * so background threads can deliver. It returns early once done() is true; otherwise it ends
     * without failing, and the caller's assertion reports the problem.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(100) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The splash ad that shows over [splash]: a tap closes it, then the app goes on. */
    private fun closeSplashAd(splash: Activity): Activity {
        assertTrue(splash is SplashActivity)
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The first child of the ad dialog's content takes the tap that closes the ad.
        ad.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        AppLauncher.idle()
        return AppLauncher.followOn(splash)
    }

    /**
     * Recursive search: true if this view or any of its descendants is an AdManagerAdView.
     */
    private fun View.holdsAd(): Boolean =
        this is AdManagerAdView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holdsAd() })

    /** The rows of a tag's news list, once its first page is in. */
    private fun tagList(main: MainActivityImpl): RecyclerView {
        main.navigate(R.id.action_tag_search, bundleOf("tagName" to "Espace", "slug" to "espace"))
        // The fragment shown after navigation must be NewsOfTagListFragment, else the cast throws.
        val list = (main.shown() as NewsOfTagListFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun aFirstStartAsksForConsentThenTheSplashAdClosesOntoTheMainScreenAndTheListBannersHoldAds() {
        // With no consent choice passed, the launch stops on the consent message, which the next
        // assertion checks.
        val message = AppLauncher.launch(consent = null)
        assertTrue(message is ConsentActivity)
        // The first layer's message, which a back press doesn't dismiss.
        @Suppress("DEPRECATION")
        message.onBackPressed()
        assertFalse(message.isFinishing)
        awaitAdsSetUp()

        val splash = AppLauncher.answerConsent("ACCEPT_ALL")
        assertEquals(ConsentState.GRANTED, consent.status())
        assertTrue(ads.getAdsLoader()!!.canServe())
        val main = closeSplashAd(splash) as MainActivityImpl
        assertTrue(lastShown > 0)

        val list = tagList(main)
        // Position 1 is where the banner row is expected; the safe cast gives null until a holder
        // for that row is laid out and is an AdHolder.
        val banner = { list.findViewHolderForAdapterPosition(1) as? AdHolder }
        // Scrolled back to its top, as a person does once the pages are in.
        settleUntil { list.scrollToPosition(0); banner()?.itemView?.holdsAd() == true }
        assertTrue(banner()!!.itemView.holdsAd())
    }

    @Test
    fun refusingAtTheFirstStartOpensTheMainScreenWithoutAdsOrBannerRows() {
        val main = AppLauncher.launch(consent = "REJECT_ALL") as MainActivityImpl
        assertEquals(ConsentState.DENIED, consent.status())
        assertNull(ShadowDialog.getLatestDialog())
        tagList(main)
        val news = (main.shown() as NewsOfTagListFragment).requireAdapter()
        // With consent denied, no adapter row resolves to a SearchItem, which is the item type
        // this test looks for as a banner row.
        assertTrue((0 until news.itemCount).none { news.resolveItem(it) is SearchItem })
    }

    @Test
    fun aStartShowsOneSplashAdWithinTheCapAndTheNextStartNone() {
        // A 600 s interstitial cap is set as a Remote Config default, and the wait lets that
        // asynchronous default apply before the first start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("ads_inter_capping_sec" to 600L))
        settleUntil { FirebaseRemoteConfig.getInstance().getLong("ads_inter_capping_sec") == 600L }
        answered(ConsentState.GRANTED)
        assertTrue(closeSplashAd(AppLauncher.launch()) is MainActivityImpl)
        val stamped = lastShown
        assertTrue(stamped > 0)
        // Kept so the second start can be shown to open no new dialog: the latest dialog must
        // remain this same object.
        val firstAd = ShadowDialog.getLatestDialog()

        // Within the cap the next start asks for no ad and opens the main screen after its timer.
        assertTrue(AppLauncher.launch() is MainActivityImpl)
        assertSame(firstAd, ShadowDialog.getLatestDialog())
        assertEquals(stamped, lastShown)
    }

    @Test
    fun withoutAdsTheSplashOpensTheMainScreenAfterItsTimeout() {
        answered(ConsentState.GRANTED)
        // Clearing initialized sends the splash down its no-ads path, so it opens the main screen
        // on its own timer and no show time is stored.
        ads.initialized = false
        assertTrue(AppLauncher.launch() is MainActivityImpl)
        assertEquals(-1L, lastShown)
    }

    /**
     * An interstitial that always reports ready and only counts show() calls. reportClosed() fires
     * the closed callback through the listener set on it, so the test decides when the ad closes.
     */
    private class LoadedAd(context: Context) : InterstitialAd2(context, ProcessLifecycleOwner.get()) {
        var shown = 0
        override fun clearAds() {}
        override fun attachAd() {}
        override fun isReady() = true
        override fun show() { shown++ }
        fun reportClosed() = loadListener!!.onClosed(this)
    }

    @Test
    fun aLoadedInterstitialIsShownFirstAndTheMainScreenOpensWhenItCloses() {
        answered(ConsentState.DENIED)
        val ad = LoadedAd(app)
        val interstitials = ads.getAdsLoader()!!.interstitialLoader
        // The loader holds its next ad only through a WeakReference; the local val ad keeps the ad
        // reachable for the whole test.
        interstitials.loaderState.interstitialRef = WeakReference(ad)
        // The loader's own listener is attached so that reportClosed() reaches the loader.
        ad.setListener(interstitials.interstitialListener)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppLauncher.idle()
        assertEquals(1, ad.shown)
        // Nothing starts while the ad is open; the main screen waits for the close.
        assertNull(shadowOf(app).peekNextStartedActivity())
        ad.reportClosed()
        AppLauncher.idle()
        assertEquals(MainActivityImpl::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The shown ad is spent.
        assertNull(interstitials.loaderState.nextAd())
    }

    @Test
    fun fromTheBackgroundTheSplashOnlyFinishes() {
        answered(ConsentState.DENIED)
        // With is_from_background set, the splash finishes without starting any activity.
        val intent = Intent(app, SplashActivity::class.java).putExtra("is_from_background", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        AppLauncher.idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
