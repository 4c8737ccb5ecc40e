package unnamed

import android.content.Context
import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The shrunk coroutines facade: each member hands on to kotlinx.coroutines. */
object k37 {
    fun <T> D(flow: SharedFlow<T>): SharedFlow<T> = flow

    /** The latest replayed value, or null when nothing has been emitted yet; never suspends. */
    fun <T> P(flow: SharedFlow<T>): T? = flow.replayCache.lastOrNull()

    /** launch with its defaults: a null context or start (bits 1 and 2 of [mask]) takes the default. */
    fun o0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** The device's UI mode type (Configuration.UI_MODE_TYPE_*); 4 is a TV. */
    fun e0(context: Context): Int = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
    /** coroutineScope: runs [block] in a child scope and waits for it and its children. */
    suspend fun <R> z(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /** CoroutineScope(context). */
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
