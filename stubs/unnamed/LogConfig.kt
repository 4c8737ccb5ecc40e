// Stands in for Volley's VolleyLog, the log that MarkerLog writes to.
package unnamed

import android.util.Log
import java.util.Locale

object LogConfig {
    private const val TAG = "Volley"

    @JvmField
    val ENABLED: Boolean = Log.isLoggable(TAG, Log.VERBOSE)

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(Locale.US, format, *args))
    }

    @JvmStatic
    fun warn(message: String) {
        Log.wtf(TAG, message)
    }
}
