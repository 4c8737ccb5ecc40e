/*
 * Null or non-entry arguments make contains and remove return false. Real entries go to
 * containsEntry and removeEntry.
 */
package unnamed

public abstract class MapEntrySet() : AbstractMutableSet<Map.Entry<*, *>?>() {
    abstract fun containsEntry(entry: Map.Entry<*, *>): Boolean

    final override operator fun contains(element: Map.Entry<*, *>?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean = super.remove(entry)

    final override fun remove(element: Map.Entry<*, *>?): Boolean  {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }

    /**
     * The Int argument is ignored.
     */
    constructor(unused: Int) : this()
}
