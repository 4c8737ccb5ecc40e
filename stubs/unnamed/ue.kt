// Stands in for Tink's AesCmacParameters.Variant (e = NO_PREFIX).
package unnamed

class ue private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val e = ue("NO_PREFIX")
    }
}
