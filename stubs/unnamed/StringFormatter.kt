// Stands in for an R8-merged collection helper of the Smart SDK (not served).
package unnamed

object StringFormatter {
    @JvmStatic
    fun <K, V> singletonMap(key: K, value: V): Map<K, V> = mapOf(key to value)
}
