// Stands in for Compose foundation-layout's CrossAxisAlignment (internal there), the base of
// HorizontalCrossAxisAlignment: a gives a child's offset across the row or column.
package unnamed

import androidx.compose.ui.unit.LayoutDirection

abstract class CrossAxisAlignment {
    abstract fun a(size: Int, layoutDirection: LayoutDirection): Int
}
