/*
 * Builds collections of decoded elements as one of three concrete kinds chosen by mode. The
 * descriptor, empty builder, size, copy, result cast and insertion all switch on the same mode, so
 * the builder from createEmpty has the type every later cast expects.
 */
package unnamed

/**
 * Serializes into an ArrayList (mode 0), a HashSet (mode 1) or a LinkedHashSet (any other mode).
 */
@Suppress("UNCHECKED_CAST")
internal class CollectionKindSerializer(
    eSerializer: ElementSerializer,
    private val mode: Int,
) : CollectionSerializerBase(eSerializer) {

    /**
     * Descriptor kind codes run one above the mode for modes 0 to 2: mode 0 gives 1, mode 1 gives
     * 2 and mode 2 gives 3. Any other mode falls back to 1.
     */
    override val descriptor: ItemDescriptor = when (mode) {
        1 -> CollectionKindDescriptor(eSerializer.descriptor, 2)
        2 -> CollectionKindDescriptor(eSerializer.descriptor, 3)
        else -> CollectionKindDescriptor(eSerializer.descriptor, 1)
    }

    override fun createEmpty(): Any = when (mode) {
        0 -> ArrayList<Any?>()
        1 -> HashSet<Any?>()
        else -> LinkedHashSet<Any?>()
    }

    override fun sizeOf(o: Any?): Int = when (mode) {
        0 -> (o as ArrayList<Any?>).size
        1 -> (o as HashSet<Any?>).size
        else -> (o as LinkedHashSet<Any?>).size
    }

    override fun toBuilder(o: Any?): Any = when (mode) {
        0 -> ArrayList(o as ArrayList<Any?>)
        1 -> HashSet(o as HashSet<Any?>)
        else -> LinkedHashSet(o as LinkedHashSet<Any?>)
    }

    override fun toResult(o: Any?): Any = when (mode) {
        0 -> o as ArrayList<Any?>
        1 -> o as HashSet<Any?>
        else -> o as LinkedHashSet<Any?>
    }

    /**
     * Only the list uses the index. The sets ignore i, and adding an element already present
     * leaves the size unchanged, so inserting "a" twice gives size 1.
     */
    override fun insertAt(i: Int, o: Any?, value: Any?) {
        when (mode) {
            0 -> (o as ArrayList<Any?>).add(i, value)
            1 -> (o as HashSet<Any?>).add(value)
            else -> (o as LinkedHashSet<Any?>).add(value)
        }
    }
}
