package unnamed

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as InsetTypeScope
import dev.chrisbanes.insetter.InsetterDsl as InsetterScope
import dev.chrisbanes.insetter.windowInsetTypesOf as typeMaskOf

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
                // Bottom and both horizontal sides, as padding.
                typeScope.padding(false, false, false, true, true)
            }
            else -> {
                val insetterScope = receiver as InsetterScope
                // Selects the inset types and configures them with the mode 0 instance.
                insetterScope.type(typeMaskOf(false, true, false, true, false, false, false, false), typeConfigurator)
            }
        }
    }
}
