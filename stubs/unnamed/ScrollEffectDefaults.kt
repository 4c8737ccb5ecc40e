// Stands in for Box's placeInBox (foundation-layout, private there): places a child of a box by
// the box's alignment. A child's own align modifier is kept in internal parent data, so it is not
// read here.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object ScrollEffectDefaults {
    fun drawOverscroll(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        @Suppress("UNUSED_PARAMETER") child: Measurable,
        layoutDirection: LayoutDirection,
        boxWidth: Int,
        boxHeight: Int,
        alignment: Alignment
    ) = with(scope) {
        placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection))
    }
}
