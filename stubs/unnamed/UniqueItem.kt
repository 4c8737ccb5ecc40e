// Stands in for the item type of the unidentified library that UniqueList was copied from.
package unnamed

interface UniqueItem {
    val id: Any?
    val group: Any?
}
