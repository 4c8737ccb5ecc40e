// Stands in for PubMatic OpenWrap's logger (the OpenWrap SDK is not served): formats each message
// and writes it to the Android log when its level is at or below the level set.
package com.pubmatic.sdk.common.log

import android.util.Log

object POBLog {

    enum class POBLogLevel(val priority: Int) { Off(0), Error(1), Warn(2), Info(3), Debug(4), Verbose(5), All(6) }

    private var level = POBLogLevel.Warn

    @JvmStatic
    fun setLogLevel(logLevel: POBLogLevel) {
        level = logLevel
    }

    @JvmStatic
    fun error(tag: String, message: String, vararg args: Any?) = log(POBLogLevel.Error, Log.ERROR, tag, message, args)

    @JvmStatic
    fun warn(tag: String, message: String, vararg args: Any?) = log(POBLogLevel.Warn, Log.WARN, tag, message, args)

    @JvmStatic
    fun info(tag: String, message: String, vararg args: Any?) = log(POBLogLevel.Info, Log.INFO, tag, message, args)

    @JvmStatic
    fun debug(tag: String, message: String, vararg args: Any?) = log(POBLogLevel.Debug, Log.DEBUG, tag, message, args)

    private fun log(messageLevel: POBLogLevel, priority: Int, tag: String, message: String, args: Array<out Any?>) {
        if (messageLevel.priority > level.priority) return
        Log.println(priority, "PMSDK", "[$tag] " + if (args.isEmpty()) message else String.format(message, *args))
    }
}
