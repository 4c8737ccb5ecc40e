// Stands in for Material3's top-app-bar placement block (internal there), which
// TopAppBarMeasurePolicy hands to layout(): the navigation icon at the start, the title by its
// arrangements (kept clear of the icons), the action icons at the end, each centred vertically.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

class TopAppBarPlacement(
    private val navigationIcon: Placeable,
    private val layoutHeight: Int,
    private val title: Placeable,
    private val horizontal: TitleStyle,
    private val constraints: Constraints,
    private val actionIcons: Placeable,
    private val scope: MeasureScope,
    private val vertical: TitleShape,
    private val titleBottomPadding: Int,
    private val titleBaseline: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placement: Placeable.PlacementScope) = with(placement) {
        navigationIcon.placeRelative(0, (layoutHeight - navigationIcon.height) / 2)
        val x = when (horizontal) {
            Arrangement.Center -> {
                var baseX = (constraints.maxWidth - title.width) / 2
                if (baseX < navigationIcon.width) {
                    baseX = navigationIcon.width
                } else if (baseX + title.width > constraints.maxWidth - actionIcons.width) {
                    baseX = constraints.maxWidth - actionIcons.width - title.width
                }
                baseX
            }
            Arrangement.End -> constraints.maxWidth - title.width - actionIcons.width
            else -> max(with(scope) { 12.dp.roundToPx() }, navigationIcon.width)
        }
        val y = when (vertical) {
            Arrangement.Center -> (layoutHeight - title.height) / 2
            Arrangement.Bottom ->
                if (titleBottomPadding == 0) layoutHeight - title.height
                else layoutHeight - title.height - max(0, titleBottomPadding - title.height + titleBaseline)
            else -> 0
        }
        title.placeRelative(x, y)
        actionIcons.placeRelative(constraints.maxWidth - actionIcons.width, (layoutHeight - actionIcons.height) / 2)
    }
}
