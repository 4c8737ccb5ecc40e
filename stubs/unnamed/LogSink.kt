// Stands in for Play Core's log sink, one of the interfaces that R8 merged into PlayCoreLogger: a
// message at a java.util.logging level, with or without its throwable.
package unnamed

import java.util.logging.Level

interface LogSink {
    fun log(level: Level, message: String)

    fun logWithThrowable(level: Level, msg: String, tr: Throwable)
}
