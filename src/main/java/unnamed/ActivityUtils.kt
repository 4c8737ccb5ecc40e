package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager

/**
 * Set-up of an activity's first creation: the in-app review prompt, which asks for a review at
 * most [MAX_REVIEW_DISPLAYS] times and no sooner than [REVIEW_INTERVAL_MS] after the last request,
 * both counted in the default preferences.
 */
object ActivityUtils {

    private const val MAX_REVIEW_DISPLAYS = 3

    private const val REVIEW_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000

    fun initialize(activity: FragmentActivity) {
        val rules = InAppReviewRules(
            PreferenceManager.getDefaultSharedPreferences(activity),
            REVIEW_INTERVAL_MS,
            MAX_REVIEW_DISPLAYS,
        )
        InAppReview(activity, rules)
    }
}
