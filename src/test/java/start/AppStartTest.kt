/*
 * Checks the state left by the Application that Robolectric creates from the manifest. The test
 * expects a page-hit id of a fixed shape, also tracked as analytics property 29, an initialized
 * `AdsManager`, a registered login watcher, and Batch configured with the app's production key.
 */
package start

import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdsManager
import unnamed.AnalyticsManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theApplicationStartsWithItsPageHitIdTrackedItsAdsAndPushSetUp() {
        val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
        // The pattern is "cam_", a 36-character lowercase hex-and-dash id, "_" and ten digits; the
        // id itself is the failure message.
        assertTrue(app.pageHitId, Regex("^cam_[0-9a-f-]{36}_[0-9]{10}$").matches(app.pageHitId))
        assertEquals(app.pageHitId, AnalyticsManager.eventProperties[29]?.value)
        assertTrue((app.advertProvider as AdsManager).initialized)
        assertTrue(app.loginStateWatcher.registered)
        assertEquals(app.getString(R.string.batch_prod_key), Batch.config?.apiKey)
    }
}
