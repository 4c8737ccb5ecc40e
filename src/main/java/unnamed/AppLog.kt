/*
 * Writes fixed debug lines and given warnings to the system log under the App tag.
 */
package unnamed

import android.util.Log

object AppLog {
    private const val TAG = "App"

    fun debug() {
        Log.d(TAG, "state forwarded")
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun log() {
        Log.d(TAG, "ads state changed")
    }
}
