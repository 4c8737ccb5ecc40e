/*
 * Tests how OutbrainProvider parses placement JSON and how OutbrainAdView lays out
 * recommendations. The layout test resets the Outbrain SDK's static registration, then fetches
 * once before and once after provider.enable(), collecting the callbacks in a Listener. It then
 * passes a response straight to onOutbrainRecommendationsSuccess and compares the picture heights
 * of the rows it builds.
 */
package ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.telsanex.caminteresse.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdViewListener
import unnamed.OutbrainAdView
import unnamed.OutbrainProvider
import unnamed.OutbrainWidget
import unnamed.SmartfeedConfig

@RunWith(RobolectricTestRunner::class)
class OutbrainTest {
    private val provider = OutbrainProvider(RuntimeEnvironment.getApplication())

    /**
     * Records each callback as a string, in order, and keeps the view from the latest onLoaded.
     */
    private class Listener : AdViewListener {
        val events = ArrayList<String>()
        var view: View? = null
        override fun onLoaded(view: View?) { events += "loaded"; this.view = view }
        override fun onFailure(message: String) { events += "failed:$message" }
    }

    @Test
    fun smartfeedAndWidgetPlacementsAreParsedApart() {
        // The smartfeed type yields a SmartfeedConfig, while the banner type yields an
        // OutbrainWidget that keeps its type string.
        assertTrue(provider.createAd(JSONObject("""{"type": "smartfeed", "widgetId": "SFD_MAIN_1"}""")) is SmartfeedConfig)
        val widget = provider.createAd(JSONObject("""{"type": "banner", "widgetId": "AR_1", "fixHeight": 0, "refreshInterval": 30}""")) as OutbrainWidget
        assertEquals("banner", widget.type)
        // A fixHeight of 0 reads back as no fixed height.
        assertNull(widget.fixHeight)
        assertEquals(30, widget.refreshInterval)
    }

    @Test
    fun recommendationsAreLaidOutByTheRepeatingSchema() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = Listener()
        // The schema "big,row" repeats over the recommendations, so three of them come out as big,
        // row, big.
        val ad = OutbrainAdView(activity, activity, "AR_1", "big,row").apply { callback = listener }

        // The SDK's registration is static: an earlier test's start may have made it.
        Outbrain::class.java.getDeclaredField("partnerKey").apply { isAccessible = true }.set(null, null)
        // Before the SDK is registered the fetch fails; once enabled, an empty answer still gives
        // an empty container, without a header.
        ad.fetchRecommendations()
        shadowOf(Looper.getMainLooper()).idle()
        // enable() registers the SDK, which lets the second fetch reach the loaded callback.
        provider.enable()
        ad.fetchRecommendations()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed:Outbrain SDK is not registered", "loaded"), listener.events)
        // The empty answer gives a container with no children.
        assertEquals(0, (listener.view as LinearLayout).childCount)

        // Three recommendations that differ only in their titles.
        val recommendations = (1..3).map { OBRecommendation("title $it", "source", null, false, null, null) }
        ad.onOutbrainRecommendationsSuccess(OBRecommendationsResponse(ArrayList(recommendations)))
        val container = listener.view as LinearLayout
        // A header, then big, row, big.
        assertEquals(4, container.childCount)
        // Children 1 to 3 follow the header. Each wraps its item view as its first child, and that
        // item's picture height tells a big item from a row.
        val heights = (1..3).map {
            val item = (container.getChildAt(it) as ViewGroup).getChildAt(0)
            item.findViewById<View>(R.id.adsRecommendationPictureIV)!!.layoutParams.height
        }
        // The first and third items share the big layout's height, and the middle row's height
        // differs.
        assertEquals(heights[0], heights[2])
        assertTrue(heights[0] != heights[1])
    }
}
