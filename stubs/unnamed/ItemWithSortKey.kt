// Stands in for a shrunk library's list item with a numeric sort key (renamed in the build).
package unnamed

class ItemWithSortKey(val sortKey: Int)
