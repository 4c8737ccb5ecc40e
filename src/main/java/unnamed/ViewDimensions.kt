package unnamed

/**
 * The laid-out and measured size, in pixels, of the view hosting a banner.
 */
class ViewDimensions(
    val width: Int,
    val height: Int,
    val measuredWidth: Int,
    val measuredHeight: Int
)
