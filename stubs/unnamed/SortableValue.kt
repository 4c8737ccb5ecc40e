// Stands in for a shrunk library's sortable element with a numeric value (renamed in the build).
package unnamed

class SortableValue(val value: Long) : Sortable
