/*
 * Wraps one of several source kinds as a Sequence, choosing the iterator by type code each time
 * iterator() is called.
 */
package unnamed

import android.view.ViewGroup
import java.io.BufferedReader

class SwitchSequence(
    val source: Any?,
    val type: Int,
): Sequence<Any?> {

    /**
     * A BufferedReader selects type 3, read through LineIterator.
     */
    constructor(reader: BufferedReader) : this(reader, 3)

    override fun iterator(): Iterator<Any?> = when (type) {
        0 -> ViewGroupIterator(source as ViewGroup, 2)
        1 -> (source as Array<*>).iterator()
        2 -> (source as Iterable<*>).iterator()
        3 -> LineIterator(this)
        4 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
        else -> source as Iterator<Any?>
    }
}
