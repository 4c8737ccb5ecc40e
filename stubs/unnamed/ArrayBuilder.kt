// Stands in for kotlinx-serialization's PrimitiveArrayBuilder (internal there), the base of
// DoubleList: a growable primitive array that hands out its filled part.
package unnamed

abstract class ArrayBuilder {
    abstract fun toArray(): Any

    abstract fun ensureCapacity(minCapacity: Int)

    abstract fun currentSize(): Int
}
