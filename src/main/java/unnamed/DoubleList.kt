/*
 * Growable double buffer: size counts the filled slots, values may be longer, and toArray copies
 * only the filled slots.
 */
package unnamed

class DoubleList : ArrayBuilder() {
    lateinit var values: DoubleArray

    /**
     * The number of elements in this list.
     */
    var size = 0

    override fun toArray(): Any {
        return values.copyOf(size)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (values.size < minCapacity) {
            // Grows at least twofold: with length 4, asking for 6 gives 8 and asking for 10 gives
            // 10.
            values = values.copyOf(if (minCapacity < values.size * 2) values.size * 2 else minCapacity)
        }
    }

    override fun currentSize(): Int {
        return size
    }
}
