package unnamed

// Mode 0 configures the inset type scope, any other mode applies the insetter
class InsetsConfigurator(val mode: Int) : Function1<Any?, Unit> {

    companion object {
        @JvmField
        val typeConfigurator = InsetsConfigurator(0)

        @JvmField
        val insetsApplier = InsetsConfigurator(1)
    }

    override fun invoke(receiver: Any?) {
        // The receiver must match the mode, or the cast throws ClassCastException.
        when (mode) {
            0 -> {
                val typeScope = receiver as InsetTypeScope
                InsetTypeScope.applySides(typeScope, false, false, false, true, true, 31)
            }
            else -> {
                val insetterScope = receiver as InsetterScope
                // Selects the inset types and configures them with the mode 0 instance.
                insetterScope.type(typeMaskOf(false, true, false, true, false, false, false, false), typeConfigurator)
            }
        }
    }
}
