package unnamed

/**
 * Iterates a kind-0 [GeneratedSequence]: the initial value first, then each next value computed
 * from the previous one, until a value is null.
 */
class InitialValueIterator(private val sequence: GeneratedSequence) : Iterator<Any?> {
    private var nextItem: Any? = null
    private var state = -2

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        nextItem = if (state == -2) {
            (sequence.source as Function0<Any?>).invoke()
        } else {
            (sequence.function as Function1<Any, Any?>).invoke(nextItem!!)
        }
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem
        state = -1
        return result
    }
}
