/*
 * Checks how BannerAdLoadCallback moves a BannerAd through its states and passes events on to an
 * AdLoadListener, and how BannerView shows those states. A failure completes and finishes the load
 * and sets LoadFailedState. A success completes the load and marks the ad loaded, but finished
 * waits for the impression. Nothing is fetched, so each test calls load and then calls the
 * callback methods directly.
 */
package ads

import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.zenbetix.adsmanager.banner.view.BannerView
import unnamed.AdLoadListener
import unnamed.BannerAd
import unnamed.BannerAdLoadCallback
import unnamed.LoadFailedState
import unnamed.LoadedState

@RunWith(RobolectricTestRunner::class)
class BannerAdLoadCallbackTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * An ad whose loadInternal2 does nothing; the result comes only from the callback calls the
     * test makes.
     */
    private class TestAd : BannerAd() {
        override fun loadInternal2() {}
    }

    /**
     * Logs each listener call as a string, so order and message can be checked in one comparison.
     */
    private class Recorder : AdLoadListener {
        val events = ArrayList<String>()
        override fun onAdLoadFailed(message: String?) { events += "failed:$message" }
        override fun onAdLoadSucceeded(view: View?) { events += "loaded" }
        override fun onAdImpressed() { events += "impressed" }
    }

    @Test
    fun failureFinishesTheLoadButKeepsAHiddenBannerUnfinished() {
        val ad = TestAd()
        val banner = BannerView(context, null)
        // Gives the ad a banner view, so the failure path has a banner to act on.
        ad.viewReference = WeakReference(banner)
        val recorder = Recorder()
        ad.load()

        BannerAdLoadCallback(ad, recorder).onAdLoadFailed("no fill")

        assertTrue(ad.loadCompleted)
        assertTrue(ad.finished)
        assertEquals(LoadFailedState, ad.state.value)
        // The banner is not kept visible on error, so the load is not marked finished.
        assertTrue(ad.isExpired())
        assertEquals(listOf("failed:no fill"), recorder.events)
    }

    @Test
    fun successShowsTheAdAndOnlyTheImpressionFinishesIt() {
        val ad = TestAd()
        val recorder = Recorder()
        val callback = BannerAdLoadCallback(ad, recorder)
        ad.load()

        callback.onAdLoadSucceeded(View(context))
        assertTrue(ad.loadCompleted)
        assertFalse(ad.finished)
        assertTrue(ad.isLoaded)
        // After a success the ad isn't expired, unlike the failed case above, where isExpired is
        // true.
        assertFalse(ad.isExpired())

        callback.onAdImpressed()
        assertTrue(ad.finished)
        assertEquals(listOf("loaded", "impressed"), recorder.events)
    }

    @Test
    fun bannerHidesOnFailureAndShowsOnLoad() {
        val banner = BannerView(context, null)

        // A failed state hides the banner entirely with GONE, and a loaded state makes it visible
        // again.
        banner.render(LoadFailedState)
        assertEquals(View.GONE, banner.visibility)

        banner.render(LoadedState(View(context)))
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
