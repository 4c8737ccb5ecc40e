// Stands in for the iterator of kotlin-stdlib's DropSequence, as CountedSequence builds it: skips
// the first count items of the underlying sequence, then gives the rest.
package unnamed

class CountedSequenceIterator<T>(source: CountedSequence<T>) : Iterator<T> {
    private val iterator = source.sequence.iterator()
    private var left = source.count

    private fun skip() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next()
            left--
        }
    }

    override fun hasNext(): Boolean {
        skip()
        return iterator.hasNext()
    }

    override fun next(): T {
        skip()
        return iterator.next()
    }
}
