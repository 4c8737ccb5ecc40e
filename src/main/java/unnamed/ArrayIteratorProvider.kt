/*
 * Zero-argument lambda that returns a new iterator over the stored array on every call, so the
 * array can be walked more than once.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ArrayIteratorProvider : Lambda<Iterator<Any?>>, () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> {
        return values.iterator()
    }

    @JvmField
    val values: Array<Any?>

    constructor(values: Array<Any?>) : super(0) {
        this.values = values
    }
}
