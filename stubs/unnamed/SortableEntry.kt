// Stands in for a shrunk library's entry ordered by priority, then by key (renamed in the build).
package unnamed

class SortableEntry(val priority: Int, val key: String)
