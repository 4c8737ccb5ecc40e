package unnamed

import kotlin.sequences.Sequence

/** Wraps the underlying [sequence] together with a non-negative [count]. */
class CountedSequence<T>(val sequence: Sequence<T>, val count: Int) : Sequence<T>, DropTakeSequence<T> {
    /**
     * Every instance, including those built by drop, holds a count of at least zero.
     */
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // A negative sum means the counts overflowed, so this sequence is wrapped instead of merged.
    override fun drop(n: Int): Sequence<T> {
        val total = count + n
        // Dropping 2 from a count of 3 yields count 5 over the same sequence, not a nested
        // wrapper.
        return if (total < 0) CountedSequence(this, n) else CountedSequence(sequence, total)
    }

    override fun iterator(): Iterator<T> = CountedSequenceIterator(this)
}
