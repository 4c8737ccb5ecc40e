/*
 * Updates and restores per-thread state for a coroutine context's thread elements. The state takes
 * one of three shapes: the NO_THREAD_ELEMENTS marker, a single element's own restore value, or a
 * ThreadState with one saved value per element. restoreThreadContext must receive what
 * updateThreadContext returned for the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ThreadContextUtils {
    @JvmField
    val NO_THREAD_ELEMENTS = MarkerSymbol("NO_THREAD_ELEMENTS", 3)

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A null oldState computes the initial state by folding the context, while a precomputed
        // state skips that fold; a state of 0 maps to the marker, which restore skips.
        val state = oldState ?: getInitialThreadState(context)
        return if (state == 0) {
            NO_THREAD_ELEMENTS
        } else {
            // A single thread element is folded to itself and updated directly.
            if (state !is Int) return (state as ContextElement).updateThreadContext(context)
            context.fold(ThreadState(context, state), ThreadStateUpdate)
        }
    }
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState !is ThreadState) {
            val element = context.fold(null as Any?, ThreadStateReset) as ContextElement
            element.restoreThreadContext(context, oldState)
            return
        }
        val elements = oldState.elements
        // Restored in the reverse order of their update.
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }

    }
    fun getInitialThreadState(context: CoroutineContext): Any {
        return context.fold(0, ThreadStateInit)!!
    }
}
