/*
 * Holds a nullable total. Its toString prints "Info(total=…)" instead of the class name.
 */
package unnamed

data class TotalInfo(override val total: Double?)
    : TotalSource {

    override fun toString() = "Info(total=$total)"
}
