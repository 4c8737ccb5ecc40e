package unnamed

import android.util.Log

/**
 * The ads manager's log, written only while ads logging is on.
 */
object AdsLog {
    val enabled: Boolean get() = AdsLogConfig.isEnabled

    fun v(message: String) {
        if (enabled) Log.v("AdsManager", message)
    }

    fun d(message: String) {
        if (enabled) Log.d("AdsManager", message)
    }
}
