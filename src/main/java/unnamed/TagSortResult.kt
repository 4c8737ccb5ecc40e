/*
 * Holds a sorted list and an exclude list; the only constructor always sets categoryTags to an
 * empty map.
 */
package unnamed

class TagSortResult {
    @JvmField
    val exclude: List<Any?>

    @JvmField
    val sortedList: List<Any?>

    @JvmField
    val categoryTags: Map<Any?, Any?>

    constructor(sortedList: List<Any?>, exclude: List<Any?>) {
        val emptyMap = EmptyMap.empty<Any?, Any?>()
        this.sortedList = sortedList
        this.categoryTags = emptyMap
        this.exclude = exclude
    }
}
