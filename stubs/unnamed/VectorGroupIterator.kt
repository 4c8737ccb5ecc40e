// Stands in for the iterator of Compose UI's VectorGroup: walks the group's children in order.
package unnamed

class VectorGroupIterator(group: VectorGroup) : Iterator<Any> {
    private val children = group.children.iterator()

    override fun hasNext(): Boolean = children.hasNext()

    override fun next(): Any = children.next()
}
