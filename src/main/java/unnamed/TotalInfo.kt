package unnamed

/**
 * The total may be null; toString prints it as Info(total=...), not under the class name.
 */
data class TotalInfo(private val total: Double?)
    : TotalSource {

    override fun getTotal() = total

    override fun toString() = "Info(total=$total)"
}
