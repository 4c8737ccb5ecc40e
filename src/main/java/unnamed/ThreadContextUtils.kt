package unnamed

import kotlin.coroutines.CoroutineContext

object ThreadContextUtils {
    @JvmField
    val NO_THREAD_ELEMENTS = MarkerSymbol("NO_THREAD_ELEMENTS", 3)

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A null oldState means no count was passed in, so the context is folded from 0 to count
        // its thread elements.
        val state = oldState ?: getInitialThreadState(context)
        // A count of 0 means there is nothing to update. The returned marker lets
        // restoreThreadContext return at once.
        return if (state == 0) {
            NO_THREAD_ELEMENTS
        } else {
            if (state !is Int) {
                StringUtils.reject(state)
                throw NullPointerException()
            }
            context.fold(ThreadState(context, state), ThreadStateUpdate)
        }
    }
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState !is ThreadState) {
            val element = context.fold(null as Any?, ThreadStateReset) as ContextElement
            StringUtils.reject(element)
            throw NullPointerException()
        }
        val elements = oldState.elements
        val i = elements.size - 1
        if (i >= 0) {
            // The element's restore step always fails its null check.
            elements[i]
            throw NullPointerException()
        }

    }
    fun getInitialThreadState(context: CoroutineContext): Any {
        return context.fold(0, ThreadStateInit)!!
    }
}
