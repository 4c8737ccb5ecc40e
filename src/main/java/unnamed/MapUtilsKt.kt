/*
 * Copies a map's entries into a list of key-value pairs in the map's iteration order.
 */
package unnamed

fun <K, V> Map<out K, V>.toPairList(): List<Pair<K, V>> {
    if (isEmpty()) return emptyList()
    val entry = entries.iterator()
    if (!entry.hasNext()) return emptyList()
    val (key, value) = entry.next()
    // One entry yields a one-element list, and larger maps fill an ArrayList presized to the map's
    // size.
    if (!entry.hasNext()) return listOf(key to value)
    val entries = ArrayList<Pair<K, V>>(size)
    entries.add(key to value)
    do {
        val (key2, value2) = entry.next()
        entries.add(key2 to value2)
    } while (entry.hasNext())
    return entries
}
