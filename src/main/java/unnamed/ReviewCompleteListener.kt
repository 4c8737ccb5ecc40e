package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Records the request: its time, and one more display, for the next check of the rules. */
class ReviewCompleteListener(
    private val review: InAppReview,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        val rules = review.rules
        rules.displayCount += 1
        rules.preferences.edit()
            .putLong("pref_in_app_review_last_request", System.currentTimeMillis())
            .putLong("pref_in_app_review_display_count", rules.displayCount)
            .apply()
    }
}
