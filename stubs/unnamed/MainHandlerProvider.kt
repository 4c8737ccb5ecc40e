// Stands in for the Smart core SDK's SCSUtil main-looper handler (not served).
package unnamed

import android.os.Handler
import android.os.Looper

object MainHandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainLooperHandler(): Handler = handler
}
