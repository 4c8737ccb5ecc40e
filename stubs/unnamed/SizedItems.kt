// Stands in for a shrunk indexed collection that ArrayIterator walks (kind 0): its size and items.
package unnamed

interface SizedItems {
    fun size(): Int

    operator fun get(index: Int): Any?
}
