// Stands in for the shrunk name of Compose UI's Alignment.Horizontal: a places content of a size in
// a space, following the layout direction.
package unnamed

import androidx.compose.ui.unit.LayoutDirection

fun interface hh {
    fun a(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}
