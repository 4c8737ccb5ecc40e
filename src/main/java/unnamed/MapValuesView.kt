/*
 * Presents the values of the backing nf5 map as a mutable collection. Size, emptiness, membership
 * and clearing go straight to that map, and iteration uses of5 with argument 2. Adding values
 * throws UnsupportedOperationException.
 */
package unnamed

class MapValuesView<V>(val backing: nf5<*, V>) : u3<V>(0) {

    override fun b(): Int {
        return backing.i
    }

    override fun clear() {
        backing.clear()
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return of5(backing, 2)
    }

    override fun remove(element: V): Boolean {
        backing.c()
        val i = backing.j(element)
        // When j returns a negative index, remove returns false and m is not called.
        if (i < 0) return false
        backing.m(i)
        return true
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }
}
