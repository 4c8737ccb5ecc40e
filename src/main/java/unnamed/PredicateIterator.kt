package unnamed

/** Iterates a kind-1 [GeneratedSequence]: the source's items for which the predicate is true. */
class PredicateIterator(private val sequence: GeneratedSequence) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val source = (sequence.source as Sequence<Any?>).iterator()
    private var nextItem: Any? = null
    private var state = -1

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        val predicate = sequence.function as Function1<Any?, Boolean?>
        while (source.hasNext()) {
            val item = source.next()
            if (predicate(item) == true) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) calcNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state == -1) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        state = -1
        return result
    }
}
