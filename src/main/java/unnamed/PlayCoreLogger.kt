/*
 * Writes log messages to Android's log, mapping java.util.logging levels to Android priorities and
 * dropping Level.OFF. The one-argument constructor prefixes the tag with the process uid and pid
 * and sets kind 1. logInfo instead logs under the fixed PlayCore tag, using makeTag to put this
 * tag before the formatted message.
 */
package unnamed

import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonIOException
import java.util.IllegalFormatException
import java.util.Locale
import java.util.logging.Level

class PlayCoreLogger(val tag: String, val kind: Int) : LogSink, Logger4 {
  constructor() : this("cookie.txt", 0)
  constructor(tag: String) : this("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag, 1)

  override fun log(level: Level, message: String) {
    if (level !== Level.OFF) {
      Log.println(levelToPriority(level), tag, message)
    }
  }

  // Builds the message and writes it at INFO level.
  fun logInfo(message: String, vararg params: Any?) {
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", makeTag(tag, message, *params))
    }
  }

  /**
   * Never returns: it always throws, carrying the tag as its message.
   */
  override fun fail(): Any {
    throw JsonIOException(tag)
  }

  override fun logWithThrowable(level: Level, msg: String, tr: Throwable) {
    if (level !== Level.OFF) {
      Log.println(levelToPriority(level), tag, "$msg\n${Log.getStackTraceString(tr)}")
    }
  }

  override fun toString(): String {
    return when (kind) {
      // Only kind 3 renders as the tag in angle brackets.
      3 -> "<" + tag + '>'
      else -> super.toString()
    }
  }

  companion object {
    @JvmStatic
    fun makeTag(tag: String, baseMessage: String, vararg params: Any?): String {
      var base = baseMessage
      // Without params the message is not formatted, so a literal % is kept as written.
      if (!params.isEmpty()) {
        try {
          base = String.format(Locale.US, base, *params)
        } catch (e: IllegalFormatException) {
          Log.e("PlayCore", "Unable to format $base", e)
          base += " [" + TextUtils.join(", ", params) + "]"
        }
      }
      return "$tag : $base"
    }

    @JvmStatic
    fun levelToPriority(level: Level): Int {
      val severity = level.intValue()
      // The thresholds split the standard levels: FINEST and FINER fall below FINE to VERBOSE,
      // FINE and CONFIG give DEBUG, INFO gives INFO, WARNING gives WARN, and SEVERE and above give
      // ERROR.
      return if (severity < Level.INFO.intValue()) {
        if (severity < Level.FINE.intValue()) {
          Log.VERBOSE
        } else {
          Log.DEBUG
        }
      } else if (severity < Level.WARNING.intValue()) {
        Log.INFO
      } else if (severity < Level.SEVERE.intValue()) {
        Log.WARN
      } else {
        Log.ERROR
      }
    }
  }
}
