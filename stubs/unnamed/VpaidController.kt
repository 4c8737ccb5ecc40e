// Stands in for the Smart SDK's ad view controller as the VPAID player drives it (not served).
package unnamed

import android.os.Handler
import android.os.Looper

class VpaidController {
    private val handler = Handler(Looper.getMainLooper())
    /** 0 before play, 1 paused, 2 playing. */
    var playState = 0
        private set
    var closable = true
    var closed = false
        private set
    var replaying = false
    var onCrashListener: Runnable? = null

    fun post(task: Runnable, atFront: Boolean) {
        if (atFront) handler.postAtFrontOfQueue(task) else handler.post(task)
    }

    fun setState(state: Int) {
        playState = state
    }

    fun canClose(): Boolean = closable && !closed

    fun close() {
        closed = true
    }
}
