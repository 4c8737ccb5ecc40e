package unnamed

import android.util.Log

/** The video player's log, under the tag "Youpub"; messages below [level] are dropped. */
object YoupubLogger {
    var level: LogLevel = LogLevel.ERROR

    fun isLoggable(at: LogLevel): Boolean = level != LogLevel.NONE && at >= level

    fun debug(message: String) {
        if (isLoggable(LogLevel.DEBUG)) Log.d("Youpub", message)
    }

    fun info(message: String) {
        if (isLoggable(LogLevel.INFO)) Log.i("Youpub", message)
    }

    fun warn(message: String = "") {
        if (isLoggable(LogLevel.WARN)) Log.w("Youpub", message)
    }

    fun error(message: String = "") {
        if (isLoggable(LogLevel.ERROR)) Log.e("Youpub", message)
    }
}
