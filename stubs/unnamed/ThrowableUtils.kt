// Stands in for a shrunk build's throwable helper: a throwable's stack trace as text.
package unnamed

object ThrowableUtils {
    fun describe(throwable: Throwable): String = throwable.stackTraceToString()
}
