/*
 * Adds every array element to the collection; returns true if the collection changed.
 */
package unnamed

object bb1 {
    @JvmStatic fun <T> r(collection: MutableCollection<in T>, elements: Array<out T>): Boolean =
        java.util.Collections.addAll(collection, *elements)
}
