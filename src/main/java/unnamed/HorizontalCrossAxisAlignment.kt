/*
 * Computes its offset by passing 0, the size and layout direction to horizontal.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

data class HorizontalCrossAxisAlignment(
    val horizontal: hh
) : CrossAxisAlignment() {
    override fun a(size: Int, layoutDirection: LayoutDirection): Int {
        return horizontal.a(0, size, layoutDirection)
    }
}
