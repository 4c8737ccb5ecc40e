/*
 * Decides once, at construction, whether to prepare an in-app review. It reads the last request
 * time and the display count from the rules' SharedPreferences. Only when both checks pass does it
 * register itself as a lifecycle observer and launch ReviewInitTask in the activity's lifecycle
 * scope. launchReviewFlow later passes the stored reviewInfo to reviewManager and attaches
 * completion, success and failure listeners. The activity is held weakly, and onDestroy drops it
 * together with the manager and info.
 */
package unnamed

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Starts the in-app review flow when the stored display count and the time since the
 * last request allow it.
 */
class InAppReview(
    val activity: FragmentActivity,
    rules: InAppReviewRules,
) : DefaultLifecycleObserver {
    /**
     * Both start as null and are not set in this class; while either is null, launchReviewFlow
     * does nothing.
     */
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    val rules: ReviewRules = rules
    val debugLogging: Boolean = false
    val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    init {
        val now = System.currentTimeMillis()
        val minimumIntervalBetweenTwoRequest: Long = rules.minInterval
        val pref: SharedPreferences = rules.preferences
        val lastRequest: Long =
            pref.getLong("pref_in_app_review_last_request", now - minimumIntervalBetweenTwoRequest)

        val currentNumberOfDisplay: Long =
            pref.getLong("pref_in_app_review_display_count", 0L)
        rules.displayCount = currentNumberOfDisplay

        val maxNumberOfDisplays: Int = rules.maxDisplays
        rules.log("shouldInit: %s displays VS %s times max", currentNumberOfDisplay, maxNumberOfDisplays)
        rules.log(
            "shouldInit: now = %s, lastRequest = %s -> %sms of diff VS %sms interval",
            now, lastRequest, now - lastRequest, minimumIntervalBetweenTwoRequest,
        )
        // The count test is inclusive: with maxDisplays 3, stored counts 0 through 3 allow
        // initialization and 4 blocks it. For the time test, with an interval of 1000 ms and a
        // last request at 5000, now 5999 fails and 6000 passes.
        val shouldInit = rules.displayCount <= maxNumberOfDisplays &&
                    lastRequest + minimumIntervalBetweenTwoRequest <= now
        rules.log("shouldInit: %s", shouldInit)
        if (shouldInit) {
            this.log("Init in-app review")
            // Registering as an observer lets onDestroy clear the references when the activity is
            // destroyed.
            activity.lifecycle.addObserver(this)
            val lifecycle = activity.lifecycle
            AndroidxExtensions.scopeOf(lifecycle).launch(block = ReviewInitTask(this, null))
        } else {
            this.log("Abort initialization. Current rules are preventing it")
        }
    }

    /**
     * This will launch the in-app review flow.
     */
    fun launchReviewFlow() {
        // Nothing happens if the activity has been garbage-collected or cleared by onDestroy.
        activityRef.get()?.let { currentActivity ->
            val info = reviewInfo
            if (info != null) {
                reviewManager?.launchReviewFlow(currentActivity, info)
                    ?.addOnCompleteListener(ReviewCompleteListener(this, 0))
                    ?.addOnSuccessListener(ReviewSuccessHandler(this, 16))
                    ?.addOnFailureListener(ReviewFailureListener(this, 20))
            }
        }
    }

    fun log(s: String, vararg os: Any?) {
        if (debugLogging) {
            String.format(s, *os)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) {
        // After this, launchReviewFlow finds no activity and no info, so later calls do nothing.
        activityRef.clear()
        reviewManager = null
        reviewInfo = null
    }
    override fun onPause(owner: LifecycleOwner) = Unit
}
