// Stands in for the Smart core SDK's SCSUtil main-looper handler (not served).
package unnamed

import android.os.Handler

object MainHandlerProvider {
    @JvmStatic
    fun getMainLooperHandler(): Handler = AdSdkContext.getHandler()
}
