/*
 * Lazy sequence holding a source, keep flag and predicate, iterated by FilteringIterator.
 */
package unnamed

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val keepMatching: Boolean,
    val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
