/*
 * Placeholder style with NaN width, unspecified size and no brush. orElse on it always returns the
 * fallback, and plus hands merging to mergeStyles.
 */
package unnamed

object UnsetDimension : StyleSpec {
    override val width: Float
        get() = Float.NaN
    override val size: Long
        get() = ColorValue.UNSPECIFIED
    override val placeholder: StyleBrush?
        get() {
            return null
        }

    override fun orElse(function: () -> StyleSpec): StyleSpec = if (this !== UnsetDimension) this else function()

    override operator fun plus(other: StyleSpec): StyleSpec = CommonStatics.mergeStyles(this, other)
}
