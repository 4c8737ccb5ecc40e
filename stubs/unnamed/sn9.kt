// Stands in for kotlinx.coroutines' StateFlowImpl: the state is kept boxed, a null held as nq3.g.
package unnamed

import java.util.concurrent.atomic.AtomicReference

class sn9<T>(initial: Any?) : v86<T> {
    private val state = AtomicReference(initial ?: nq3.g)

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = state.get().let { if (it === nq3.g) null else it } as T

    /** Sets [update] if the boxed state is [expected]; both are boxed values. */
    fun l(expected: Any?, update: Any?): Boolean = state.compareAndSet(expected, update)
}
