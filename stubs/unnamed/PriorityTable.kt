// Stands in for a shrunk library's table of priority bands (renamed in the build).
package unnamed

object PriorityTable {
    @JvmField
    val values = IntArray(0)
}
