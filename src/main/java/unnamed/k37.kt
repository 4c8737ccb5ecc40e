package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** The shrunk coroutines facade: each member hands on to kotlinx.coroutines. */
object k37 {
    fun <T> D(flow: SharedFlow<T>): SharedFlow<T> = flow

    /** The latest replayed value, or null when nothing has been emitted yet; never suspends. */
    fun <T> P(flow: SharedFlow<T>): T? = flow.replayCache.lastOrNull()
}
