package unnamed

/**
 * The position of an [AdPagerAdapter] among its ads: [items] maps each alias to its ad, and
 * [current] is the ad of the alias at [position], if any.
 */
class AdPagerState(private val aliases: List<*>, val items: Map<*, *>) {
    var position = 0

    fun current(): Any? = aliases.getOrNull(position)?.let { items[it] }
}
