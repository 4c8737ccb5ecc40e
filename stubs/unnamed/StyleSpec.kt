// Stands in for Compose ui-text's TextForegroundStyle (internal there) as UnsetDimension implements
// it: width is the alpha, size the packed colour, placeholder the brush; orElse keeps a specified
// style or takes the fallback, plus merges another style over this one.
package unnamed

interface StyleSpec {
    val width: Float
    val size: Long
    val placeholder: StyleBrush?

    fun orElse(function: () -> StyleSpec): StyleSpec

    operator fun plus(other: StyleSpec): StyleSpec
}
