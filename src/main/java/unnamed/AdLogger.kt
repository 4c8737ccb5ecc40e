package unnamed

import android.util.Log

/**
 * Logs ad errors, tagged with the object that reports them.
 */
class AdLogger(private val owner: Any) {
    fun logError(message: String) {
        Log.e("AdsManager", "${owner.javaClass.simpleName} - $message")
    }
}
