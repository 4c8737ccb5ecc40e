/*
 * Compose measure policy for a top app bar with children tagged navigationIcon, actionIcons and
 * title. Both icon slots are measured first with no minimum width. The title then gets the width
 * they leave, and the bar's height comes from topPadding alone. Placement is handed to
 * TopAppBarPlacement along with the measured pieces and the title baseline.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

private class TopAppBarMeasurePolicy(
    private val topPadding: Float,
    private val typography: TitleStyle,
    private val shape: TitleShape,
    val maxLines: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException if no child carries the tag.
        val navigationIconPlaceable =
            measurables.first { it.layoutId == "navigationIcon" }.measure(constraints.copy(minWidth = 0))
        val actionIconsPlaceable =
            measurables.first { it.layoutId == "actionIcons" }.measure(constraints.copy(minWidth = 0))
        // Unbounded width stays unbounded. Otherwise, for example, maxWidth 360 with icons of 48
        // and 96 leaves 216 for the title, floored at 0 when the icons overflow.
        val maxTitleWidth =
            if (constraints.maxWidth == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                (constraints.maxWidth - navigationIconPlaceable.width - actionIconsPlaceable.width).coerceAtLeast(
                    0
                )
            }
        val titlePlaceable =
            measurables.first { it.layoutId == "title" }.measure(constraints.copy(minWidth = 0, maxWidth = maxTitleWidth))
        // Int.MIN_VALUE means the title reports no such line, and it is treated as baseline 0.
        val titleBaseline =
                (if (titlePlaceable[TextAlignmentLines.baseline]== Int.MIN_VALUE) 0 else titlePlaceable[TextAlignmentLines.baseline])
        // NaN is checked first because roundToInt throws on NaN. Otherwise the value rounds to the
        // nearest pixel, so 56.4 becomes 56.
        val layoutHeight = if (topPadding.isNaN())0 else topPadding.roundToInt()
        return layout(
            constraints.maxWidth,
            layoutHeight,
            placementBlock = TopAppBarPlacement(
                navigationIconPlaceable,
                layoutHeight,
                titlePlaceable,
                typography,
                constraints,
                actionIconsPlaceable,
                this,
                shape,
                maxLines,
                titleBaseline
            )
        )
    }
}
