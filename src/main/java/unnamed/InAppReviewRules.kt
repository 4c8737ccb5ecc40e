package unnamed

import android.content.SharedPreferences
import timber.log.Timber

/**
 * When the review prompt may show: at most [maxDisplays] times, and no sooner than [minInterval]
 * milliseconds after the last request. Both counts are kept in [preferences].
 */
class InAppReviewRules(
    val preferences: SharedPreferences,
    val minInterval: Long,
    val maxDisplays: Int,
) {
    var displayCount: Long = 0L

    fun log(format: String, vararg args: Any?) {
        Timber.tag("InAppReview").d(format, *args)
    }
}
