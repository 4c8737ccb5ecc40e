/*
 * Checks analytics behaviour in four areas. `GoogleAnalyticsProvider` derives a utm campaign
 * string from the referrer of the activity that started the app, and `AnalyticsManager` merges
 * custom-dimension properties keyed by index. An event hit leaves out some fields, and a full app
 * start records the signed-in flag. The hit test reads what the analytics library logs under the
 * "GAv4" tag. `AnalyticsManager.eventProperties` is shared across tests, so the tests that read it
 * clear it first.
 */
package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.analytics.GoogleAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.AnalyticsEvent
import unnamed.AnalyticsManager
import unnamed.CampaignDefaults
import unnamed.GoogleAnalyticsProvider

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun campaignFrom(referrer: String): String? {
        // The referrer travels as the `EXTRA_REFERRER` extra of the intent the activity is built
        // with.
        val intent = Intent(context, Activity::class.java).putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer))
        val activity = Robolectric.buildActivity(Activity::class.java, intent).get()
        return GoogleAnalyticsProvider(context, null).resolveCampaign(activity)
    }

    @Test
    fun campaignComesFromTheReferrer() {
        // A plain context is not an activity and has no referrer, so the fallback campaign comes
        // back.
        assertEquals(CampaignDefaults.FALLBACK, GoogleAnalyticsProvider(context, null).resolveCampaign(context))
        assertEquals("?utm_medium=organic&utm_source=google_app", campaignFrom("android-app://com.google.android.googlequicksearchbox"))
        assertEquals("?utm_medium=referral&utm_source=com.other.app", campaignFrom("android-app://com.other.app"))
        assertEquals("?utm_medium=organic&utm_source=google", campaignFrom("https://www.google.fr/search"))
        assertEquals("?utm_medium=referral&utm_source=news.example", campaignFrom("https://news.example/a"))
        // When the referrer carries its own utm parameters, they are rebuilt in the order medium,
        // source, campaign.
        assertEquals(
            "?utm_medium=email&utm_source=letter&utm_campaign=spring",
            campaignFrom("app://open?utm_source=letter&utm_medium=email&utm_campaign=spring")
        )
        // With `utm_source` alone, the referrer is returned unchanged rather than rebuilt.
        assertEquals("app://open?utm_source=letter", campaignFrom("app://open?utm_source=letter"))
    }

    @Test
    fun contextPropertiesOverrideStoredOnesAndDefaultsOverrideBoth() {
        AnalyticsManager.eventProperties.clear()
        AnalyticsManager.addProperties(AnalyticsEvent(44, "appearance", "stored"), AnalyticsEvent(8, "push_enabled", "true"))
        // Traced: stored 44 "stored" is replaced by the default "light", stored 8 stays "true",
        // given 42 is added, and default 46 "phone" comes last. The keys keep insertion order: 44,
        // 8, 42, 46.
        val props = AnalyticsManager.buildProperties(context, listOf(AnalyticsEvent(42, "orientation", "given")))
        assertEquals("true", props[8]?.value)
        assertEquals("light", props[44]?.value)
        assertEquals("given", props[42]?.value)
        assertEquals("phone", props[46]?.value)
        assertEquals(listOf(44, 8, 42, 46), props.keys.toList())
    }

    @Test
    fun eventHitLeavesOutEmptyFieldsAndNonNumericValues() {
        AnalyticsManager.application = ApplicationProvider.getApplicationContext<Application>()
        // A real tracker logs each hit it builds, and the assertions read those log lines.
        val provider = GoogleAnalyticsProvider(context, GoogleAnalytics.getInstance(context).newTracker("UA-1"))

        // The empty action and the non-numeric value "abc" are both dropped, so `&ea=` and `&ev=`
        // are absent; `cd46` comes from the default properties.
        provider.sendEvent("Home", "", "tag", "abc", null, null)
        val first = ShadowLog.getLogsForTag("GAv4").last().msg
        assertTrue(first.contains("&ec=Home") && first.contains("&el=tag") && first.contains("&cd46=phone"))
        assertFalse(first.contains("&ea=") || first.contains("&ev="))

        // Here the label is empty and "12" is numeric, so `ea` and `ev` appear and `el` does not.
        provider.sendEvent("Home", "click", "", "12", null, null)
        val second = ShadowLog.getLogsForTag("GAv4").last().msg
        assertTrue(second.contains("&ea=click") && second.contains("&ev=12"))
        assertFalse(second.contains("&el="))
    }

    @Test
    fun eachStartOfTheAppTellsAnalyticsWhetherTheUserIsSignedIn() {
        AnalyticsManager.eventProperties.clear()
        AppLauncher.main()
        // The property arrives after the start completes, so this polls up to 200 times, running
        // the main looper and sleeping 10 ms until index 11 appears.
        repeat(200) {
            if (AnalyticsManager.eventProperties[11] == null) {
                AppLauncher.idle(0)
                Thread.sleep(10)
            }
        }
        // With nobody signed in, index 11 is "false" and index 25 is an empty string.
        assertEquals("false", AnalyticsManager.eventProperties[11]!!.value)
        assertEquals("", AnalyticsManager.eventProperties[25]!!.value)
    }
}
