/*
 * Walks one of nine source shapes with a single shared index, and kind decides how source is cast
 * in both hasNext and next. A kind that does not match the source fails with ClassCastException.
 * The array constructors pick kinds 3 to 6 and 8, so primitive elements come back as unsigned
 * values: a byte of -1 yields 255u. Only kind 2, view group children, supports remove.
 */
package unnamed

import android.view.ViewGroup
import java.util.NoSuchElementException

/**
 * Iterates over a source selected by [kind]: 0 sized items, 1 identity set, 2 view group children,
 * 3-6 byte/int/long/short arrays as unsigned values, 7 list, anything else an object array.
 */
class ArrayIterator(@JvmField val source: Any, @JvmField val kind: Int) : MutableIterator<Any?> {
    /**
     * Position of the next element, and one past the element last returned; remove depends on
     * that.
     */
    @JvmField
    var index = 0
    constructor(array: Array<Any?>) : this(array, 8)
    constructor(array: ByteArray) : this(array, 3)
    constructor(array: ShortArray) : this(array, 6)
    constructor(array: IntArray) : this(array, 4)
    constructor(array: LongArray) : this(array, 5)

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as SizedItems).size()
            1 -> index < (source as IdentityArraySet<*>).size
            2 -> index < (source as ViewGroup).childCount
            3 -> index < (source as ByteArray).size
            4 -> index < (source as IntArray).size
            5 -> index < (source as LongArray).size
            6 -> index < (source as ShortArray).size
            7 -> index < (source as ListLike).size()
            else -> index < (source as Array<*>).size
        }
    }

    override fun next(): Any? {
        fun noSuchElement(index: Int) = NoSuchElementException(index.toString())

        return when (kind) {
            0 -> (source as SizedItems)[index++]
            1 -> (source as IdentityArraySet<*>).array[index++] as Any
            // Past the end, getChildAt's null becomes IndexOutOfBoundsException, not
            // NoSuchElementException, and index has still moved forward.
            2 ->
                (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
            3 ->
                if (index < (source as ByteArray).size) {
                    source[index++].toUByte()
                } else {
                    throw noSuchElement(index)
                }
            4 ->
                if (index < (source as IntArray).size) {
                    source[index++].toUInt()
                } else {
                    throw noSuchElement(index)
                }
            5 ->
                if (index < (source as LongArray).size) {
                    source[index++].toULong()
                } else {
                    throw noSuchElement(index)
                }
            6 ->
                if (index < (source as ShortArray).size) {
                    source[index++].toUShort()
                } else {
                    throw noSuchElement(index)
                }
            7 ->
                if (hasNext()) {
                    (source as ListLike)[index++]
                } else {
                    throw NoSuchElementException()
                }
            else ->
                try {
                    (source as Array<*>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The post-increment ran before the access failed, so it is undone to keep
                    // index at the array size.
                    index--
                    throw NoSuchElementException(e.message)
                }
        }
    }

    override fun remove() {
        when (kind) {
            // The pre-decrement removes the child just returned. With index 3 after returning
            // child 2, it removes child 2 and leaves index 2, so the next call returns the child
            // that moved into that slot.
            2 -> {
                (source as ViewGroup).removeViewAt(--index)
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
