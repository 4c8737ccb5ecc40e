// Stands in for kotlin-stdlib's DropTakeSequence (internal there) as CountedSequence implements it:
// a sequence that merges a further drop into itself.
package unnamed

interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
