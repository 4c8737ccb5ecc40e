package unnamed

/**
 * A [UniqueList] is a list of [UniqueItem].
 * Values are checked as unique by [UniqueItem.id] value.
 *
 * @param items The [UniqueItem] array to add to list.
 */
class UniqueList constructor(vararg items: UniqueItem) {

    /**
     * An id seen twice throws IllegalArgumentException; the result keeps the order in which ids
     * first appear.
     */
    val items = items.groupBy { item ->
        item.id
    }.onEach { group ->
        require(group.value.size == 1) {
            "'${group.key}' must be unique. Actual [ [${group.value.joinToString()}]"
        }
    }.entries.fold(mutableListOf<UniqueItem>()) { acc, item ->
        acc.addAll(item.value)
        acc
    }.let { ArrayList(it) }

    init {
        if (items.isNotEmpty()) {
            // Only the first item needs a non-null group; an empty list passes.
            checkNotNull(items.first().group) { "First item must be a leader." }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueList) return false

        // Equality depends only on items and their order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
