/*
 * Exercises the settings screen reached from the account tab. The tests cover its page report, the
 * push switch, the privacy choices, the contact row and the terms and privacy links. Each test
 * starts the main activity through AppLauncher, opens settings with the settings() helper and
 * clicks a row. It then checks either the state that click leaves in the shared managers or the
 * intent Robolectric recorded. The push test also reopens the screen to see that the saved choice
 * is shown.
 */
package settings

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.settings.SettingsFragment
import com.telsanex.caminteresse.R
import com.telsanex.contact.ui.ContactActivity
import com.telsanex.contact.ui.FormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.AppLauncher.navigate
import start.AppLauncher.shown
import unnamed.AdsManager
import unnamed.AnalyticsManager
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.ContactAction
import unnamed.ContactConfig
import unnamed.ScreenViewCoroutine
import unnamed.SettingsRowBinding

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** The account tab (unless it shows), then its settings row. */
    private fun MainActivityImpl.settings(): SettingsRowBinding {
        // The helper navigates only when the login fragment isn't already shown, so it works both
        // on first opening and after going back from settings. The binding!! requires settings to
        // be on screen after idling.
        if (shown() !is AvengerLoginFragment) navigate(R.id.graph_account)
        (shown() as AvengerLoginFragment).requireView().requireViewById<View>(R.id.loginSettings).performClick()
        AppLauncher.idle()
        return (shown() as SettingsFragment).binding!!
    }

    @Test
    fun theScreenReportsItsPageAndThePushSwitchTurnsPushAndItsTrackingOffThenOnAgain() {
        val main = AppLauncher.main()
        val pages = mutableListOf<String?>()
        // An Unconfined scope starts the collector at once on the calling thread, so it is
        // subscribed before settings opens.
        val reports = CoroutineScope(Dispatchers.Unconfined).launch {
            // The cast assumes that only screen-view notifications arrive while settings opens.
            AnalyticsManager.notificationSubject.values.collect { pages += (it as ScreenViewCoroutine).pageContext.pageName() }
        }
        var views = main.settings()
        // Cancelling right after opening stops the collection, so exactly one page name, the
        // settings screen's, must have been reported.
        reports.cancel()
        assertEquals(listOf("account/settings"), pages)
        assertTrue(views.pushSettingsCB.isChecked)

        // The click goes to the proxy view, yet the checkbox, the push consent and the event
        // property at key 8 all follow it. The property's value is the string "false".
        views.pushSettingsProxy.performClick()
        assertFalse(views.pushSettingsCB.isChecked)
        assertFalse(ConsentManager.isEnabled(main))
        assertEquals("false", AnalyticsManager.eventProperties[8]!!.value)

        // Opened again, the screen shows the saved choice, and the next click turns both back on.
        main.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back navigation finish before settings() looks at the shown fragment.
        AppLauncher.idle()
        views = main.settings()
        assertFalse(views.pushSettingsCB.isChecked)
        views.pushSettingsProxy.performClick()
        assertTrue(views.pushSettingsCB.isChecked)
        assertTrue(ConsentManager.isEnabled(main))
        assertEquals("true", AnalyticsManager.eventProperties[8]!!.value)
    }

    @Test
    fun acceptingEverythingInThePrivacyChoicesTurnsTheAdsOnAtOnce() {
        // Refused at the first start.
        val main = AppLauncher.main()
        // The cast to AdsManager exposes the loader and the consent reader for the checks below.
        val ads = (main.application as AvengersApplication).advertProvider as AdsManager
        main.settings().cmpTV.performClick()
        // The consent screen that the row opened is passed to AppLauncher with the ACCEPT_ALL
        // choice.
        AppLauncher.followOn(main, consent = "ACCEPT_ALL")
        // Polls up to 100 times with 20 ms sleeps, about two seconds, until the loader can serve,
        // idling through AppLauncher between sleeps.
        repeat(100) { if (ads.getAdsLoader()?.canServe() != true) { Thread.sleep(20); AppLauncher.idle(0) } }
        assertEquals(ConsentState.GRANTED, (ads.consentReader as ConsentManager).status())
        assertTrue(ads.getAdsLoader()!!.canServe())
    }

    @Test
    fun theContactRowOpensTheSubjectsAndASubjectOpensTheFormWithIt() {
        val main = AppLauncher.main()
        // By the time the click returns, the device fields are in the shared extras, with "os" set
        // to "Android".
        main.settings().contactTV.performClick()
        val contactIntent = shadowOf(main).nextStartedActivity
        assertEquals(ContactActivity::class.java.name, contactIntent.component!!.className)
        assertEquals("Android", ContactConfig.extras["os"])

        val contact = Robolectric.buildActivity(ContactActivity::class.java, contactIntent).setup().get()
        val rows = contact.requireViewById<LinearLayout>(R.id.contactActions)
        // The test relies on the subject rows being laid out in enum order, so the SUBSCRIPTION
        // ordinal picks that subject's row.
        rows.getChildAt(ContactAction.SUBSCRIPTION.ordinal).performClick()
        // The subject opens the form for a result. The form is then built from that same intent to
        // see which subject it carries.
        val formIntent = shadowOf(contact).nextStartedActivityForResult.intent
        assertEquals(FormActivity::class.java.name, formIntent.component!!.className)

        val form = Robolectric.buildActivity(FormActivity::class.java, formIntent).setup().get()
        assertEquals(
            form.getString(R.string.contact_action_subscription),
            form.requireViewById<TextView>(R.id.contactFormSubject).text.toString(),
        )
    }

    @Test
    fun theTermsAndPrivacyRowsOpenTheirPagesFromRemoteConfigInACustomTab() {
        val main = AppLauncher.main()
        val views = main.settings()
        // The page opens as an ACTION_VIEW intent carrying the Custom Tabs session extra, which
        // marks it as a Custom Tabs launch.
        views.cguInfoTV.performClick()
        val terms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://www.site.example/cgu", terms.dataString)
        assertTrue(terms.extras!!.containsKey("android.support.customtabs.extra.SESSION"))

        views.confidentialPolicyTV.performClick()
        assertEquals("https://www.site.example/confidentialite", shadowOf(main).nextStartedActivity.dataString)
    }
}
