package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Foundation's scrollable-container clip shapes, R8-merged: [kind] 0 clips the sides of a
 * horizontal scroller and lets shadows up to [ShapeDefaults.ELEVATION_DP] spill above and below,
 * kind 1 the same for a vertical scroller.
 */
class DrawShapeBlock(private val kind: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val inflate = with(density) { ShapeDefaults.ELEVATION_DP.dp.roundToPx() }.toFloat()
        return Outline.Rectangle(
            if (kind == 0) Rect(0f, -inflate, size.width, size.height + inflate)
            else Rect(-inflate, 0f, size.width + inflate, size.height)
        )
    }
}
