/*
 * Static helpers, callable from Java, that return the standard library's empty or literal maps.
 */
package unnamed

object EmptyMap {

    @JvmStatic
    fun <K, V> empty(): Map<K, V> = emptyMap()

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
