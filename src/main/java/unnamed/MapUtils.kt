package unnamed

/** The standard library's `mapOf(pair)`, under the name the compiled selections use. */
object MapUtils {
    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
