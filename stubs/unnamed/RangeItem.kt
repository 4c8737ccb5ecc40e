// Stands in for a shrunk library's range with a start and a weight (renamed in the build).
package unnamed

class RangeItem(val start: Int, val weight: Float)
