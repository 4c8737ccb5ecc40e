/*
 * Checks when `InAppReview` may start, judged by whether it adds an observer to the activity's
 * lifecycle. `starts()` writes a display count and an optional last-request time into a
 * preferences file. It then builds the review with rules for a one-day interval and a limit of 3,
 * and compares the observer count before and after.
 */
package start

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.InAppReview
import unnamed.InAppReviewRules

@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 3600 * 1000L

    /** Whether the review registers on the activity, which it does only when its rules let it start. */
    private fun starts(displays: Long, lastRequestAgo: Long?): Boolean {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("review", Context.MODE_PRIVATE)
        // `clear()` first, so each call starts only from the values it sets.
        val editor = prefs.edit().clear().putLong("pref_in_app_review_display_count", displays)
        if (lastRequestAgo != null) {
            editor.putLong("pref_in_app_review_last_request", System.currentTimeMillis() - lastRequestAgo)
        }
        editor.commit()
        val registry = activity.lifecycle as LifecycleRegistry
        val before = registry.observerCount
        InAppReview(activity, InAppReviewRules(prefs, day, 3))
        return registry.observerCount > before
    }

    @Test
    fun startsOnlyWithinTheDisplayLimitAndAfterTheInterval() {
        assertTrue(starts(0, null))
        // Three displays is still within the limit of 3, and a request one day ago meets the
        // interval.
        assertTrue(starts(3, day))
        // Four displays exceeds the limit even with no earlier request.
        assertFalse(starts(4, null))
        // Half a day since the last request is too soon, even with no displays.
        assertFalse(starts(0, day / 2))
    }
}
