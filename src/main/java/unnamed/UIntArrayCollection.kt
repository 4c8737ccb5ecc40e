/*
 * Presents an IntArray as a read-only collection of UInt by reinterpreting each element's bits.
 * Lookups convert UInt to Int, and iteration views the same array as a UIntArray.
 */
package unnamed

/**
 * Read-only collection of [UInt] values backed by an [IntArray].
 */
public class UIntArrayCollection(@JvmField val storage: IntArray) : Collection<UInt> {
    override fun isEmpty(): Boolean = storage.isEmpty()

    /**
     * toInt keeps the bit pattern, so UInt 4294967295 matches a stored Int -1.
     */
    override fun contains(element: UInt): Boolean = storage.contains(element.toInt())

    override fun containsAll(elements: Collection<UInt>): Boolean {
        // Any element that is not a UInt makes the result false; an empty argument gives true.
        return (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }
    }

    @OptIn(ExperimentalUnsignedTypes::class) override fun iterator(): Iterator<UInt> = storage.asUIntArray().iterator()

    override val size: Int
        get() = storage.size

    override fun equals(other: Any?): Boolean {
        return other is UIntArrayCollection && storage == other.storage
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun toString(): String {
        return "UIntArray(storage=${storage.contentToString()})"
    }
}
