// Stands in for a shrunk list type that ArrayIterator walks (kind 7): its size and items, as SizedItems.
package unnamed

typealias ListLike = SizedItems
