// Stands in for the SDK's main-thread helper (not served): a handler on the main looper.
package unnamed

import android.os.Handler
import android.os.Looper

object MainThread {
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
