// Stands in for the Facebook SDK's CrashHandler: the default uncaught-exception handler it
// installs. The SDK's crash reports go to Facebook and aren't kept here; every crash is handed on
// to the handler that was there before.
package unnamed

class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: CrashHandler? = null
    }
}
