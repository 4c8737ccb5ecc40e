package unnamed

import android.content.Context

/**
 * The width and height, in dp, that an adaptive banner may take: the host's laid-out width, else
 * its measured width, else the screen's width; the height likewise.
 */
fun Context.computeAdSize(dimensions: ViewDimensions?): IntArray {
    val metrics = resources.displayMetrics
    val widthPx = dimensions?.width?.takeIf { it > 0 }
        ?: dimensions?.measuredWidth?.takeIf { it > 0 }
        ?: metrics.widthPixels
    val heightPx = dimensions?.height?.takeIf { it > 0 }
        ?: dimensions?.measuredHeight?.takeIf { it > 0 }
        ?: metrics.heightPixels
    return intArrayOf((widthPx / metrics.density).toInt(), (heightPx / metrics.density).toInt())
}
