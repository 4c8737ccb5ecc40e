package unnamed

/** Yields the items of [sequence]'s source whose predicate result equals its keepMatching flag. */
class FilteringIterator<T>(private val sequence: FilteringSequence<T>) : Iterator<T> {
    private val source = sequence.sequence.iterator()
    private var state = -1
    private var nextItem: T? = null

    private fun calcNext() {
        while (source.hasNext()) {
            val item = source.next()
            if (sequence.predicate(item) == sequence.keepMatching) {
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

    override fun next(): T {
        if (state == -1) calcNext()
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextItem as T
        nextItem = null
        state = -1
        return result
    }
}
