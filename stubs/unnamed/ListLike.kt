// Stands in for a shrunk list type that ArrayIterator walks (kind 7): its size and items.
package unnamed

interface ListLike {
    fun size(): Int

    operator fun get(index: Int): Any?
}
