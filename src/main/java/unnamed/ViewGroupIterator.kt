/*
 * Steps through a view group's children by position, rereading childCount on every call, so
 * children added or removed meanwhile change what comes next.
 */
package unnamed

import android.view.ViewGroup

/** Iterates the direct children of [viewGroup], in order. */
class ViewGroupIterator(private val viewGroup: ViewGroup, @Suppress("UNUSED_PARAMETER") kind: Int) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun next(): Any? {
        if (index >= viewGroup.childCount) throw IndexOutOfBoundsException()
        return viewGroup.getChildAt(index++)
    }
}
