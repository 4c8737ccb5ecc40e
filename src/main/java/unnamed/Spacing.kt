package unnamed

/** Space in pixels: [horizontal] at the left and right, [vertical] at the top and bottom. */
data class Spacing(val horizontal: Int, val vertical: Int)
