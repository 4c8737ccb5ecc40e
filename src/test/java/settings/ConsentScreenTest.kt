/*
 * Checks the consent screen reached from settings. The main activity launches it through an
 * activity-result contract, and the test builds the consent activity from the captured intent and
 * acts on it. The test then hands that activity's result code and data back to the main activity
 * by hand. Robolectric records a launch instead of performing it and does not deliver results by
 * itself, so both steps are explicit. The answer arrives in the callback's list, where single()
 * also proves that exactly one answer came.
 */
package settings

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import tv.zenbetix.adsmanager.cmp.ConsentActivity
import tv.zenbetix.adsmanager.cmp.ConsentHelper
import unnamed.ConsentConfiguration
import unnamed.ConsentContract
import unnamed.ConsentState

@RunWith(RobolectricTestRunner::class)
class ConsentScreenTest {
    /** The settings row's configuration: the privacy manager, which the user may leave. */
    private val fromSettings = ConsentConfiguration(
        384, "YOUR_CONSENT_PROPERTY", 19286, "YOUR_PRIVACY_MANAGER_ID", false, true, null, true, false, true, "Cam"
    )

    /**
     * Collects the buttons depth-first in child order, so the resulting list follows the order of
     * the view tree.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun settingsOpenThePrivacyManagerAndGetTheSavedAnswerBack() {
        val main = AppLauncher.main()
        val answers = mutableListOf<ConsentHelper.Result?>()
        // The launcher is registered on the registry directly under a fixed key, with no lifecycle
        // owner. The callback keeps every answer, including null.
        main.activityResultRegistry.register("consent", ConsentContract()) { answers += it }.launch(fromSettings)
        // Robolectric records the start rather than launching it. The recorded intent carries the
        // contract's input, built from fromSettings.
        val request = shadowOf(main).nextStartedActivityForResult

        val cmp = Robolectric.buildActivity(ConsentActivity::class.java, request.intent).setup().get()
        AppLauncher.idle()
        val choices = buttons(cmp.window.decorView).map { it.text.toString() }
        // The privacy manager, not the first-layer message: its second choice keeps the untouched choices.
        assertEquals(listOf("ACCEPT_ALL", "SAVE_AND_EXIT"), choices)

        // The test saves without touching any choice.
        buttons(cmp.window.decorView).first { it.text == "SAVE_AND_EXIT" }.performClick()
        AppLauncher.idle()
        assertTrue(cmp.isFinishing)
        // Passing back the same request intent lets Robolectric match the result to the pending
        // request, so the registry runs the callback.
        shadowOf(main).receiveResult(request.intent, shadowOf(cmp).resultCode, shadowOf(cmp).resultIntent)

        val answer = answers.single()
        assertNotNull(answer)
        // Saving with every choice left as it was yields DENIED, not an absent answer.
        assertEquals(ConsentState.DENIED, answer!!.consentState)
    }

    @Test
    fun leavingTheConsentScreenWithoutAnAnswerGivesNone() {
        val main = AppLauncher.main()
        val answers = mutableListOf<ConsentHelper.Result?>()
        main.activityResultRegistry.register("consent", ConsentContract()) { answers += it }.launch(fromSettings)
        val request = shadowOf(main).nextStartedActivityForResult

        val cmp = Robolectric.buildActivity(ConsentActivity::class.java, request.intent).setup().get()
        @Suppress("DEPRECATION")
        cmp.onBackPressed()
        assertTrue(cmp.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(cmp).resultCode, shadowOf(cmp).resultIntent)

        assertNull(answers.single())
    }
}
