/*
 * A data holder for an optional total, printed as Info(total=…).
 */
package unnamed

data class TotalInfo2(
    override val total: Double?
) : TotalSource {
    override fun toString(): String = "Info(total=$total)"
}
