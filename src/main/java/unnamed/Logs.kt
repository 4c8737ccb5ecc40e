/*
 * Writes one fixed debug line to Logcat under the Splash tag.
 */
package unnamed

import android.util.Log

object Logs {
    object debug {
        fun log() {
            Log.d("Splash", "start path chosen")
        }
    }
}
