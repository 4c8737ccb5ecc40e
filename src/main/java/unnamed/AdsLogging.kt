package unnamed

import android.util.Log

/**
 * Writes an ads debug line when ads logging is on.
 */
fun log(message: String) {
    if (AdsLogConfig.isEnabled) {
        Log.d("AdsManager", message)
    }
}
