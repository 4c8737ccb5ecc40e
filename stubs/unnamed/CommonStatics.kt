// Stands in for the shrunk holder of TextForegroundStyle.merge, as UnsetDimension.plus calls it: a
// brush style wins over a colour style; of two brush styles the other's brush is kept with its
// alpha, or this one's where the other's is unset (NaN); of two colour styles the other wins unless
// it is unset.
package unnamed

object CommonStatics {
    fun mergeStyles(style: StyleSpec, other: StyleSpec): StyleSpec {
        val otherBrush = other.placeholder
        return when {
            otherBrush != null && style.placeholder != null ->
                BrushStyle(otherBrush, if (other.width.isNaN()) style.width else other.width)
            otherBrush != null -> other
            style.placeholder != null -> style
            else -> other.orElse { style }
        }
    }

    private class BrushStyle(brush: StyleBrush, override val width: Float) : StyleSpec {
        override val size: Long = ColorValue.UNSPECIFIED
        override val placeholder: StyleBrush = brush

        override fun orElse(function: () -> StyleSpec): StyleSpec = this

        override fun plus(other: StyleSpec): StyleSpec = mergeStyles(this, other)
    }
}
