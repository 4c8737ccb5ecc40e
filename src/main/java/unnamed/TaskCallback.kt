package unnamed

import android.app.Activity

/** What the Google connector reports a failed one-tap sign-in to; kind 8 ends the one-tap activity. */
class TaskCallback(private val target: Any?, private val kind: Int) {
    fun onOneTapError(message: String) {
        when (kind) {
            8 -> (target as Activity).run {
                AnalyticsManager.logDebug(message)
                finish()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
