// Stands in for the SDK's main-thread helper (not served): the SDK's main-looper handler.
package unnamed

import android.os.Handler

object MainThread {
    @JvmStatic
    val handler: Handler get() = AdSdkContext.getHandler()
}
