package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine

/** Compose's text alignment lines under their shrunk name: baseline is the first baseline. */
object TextAlignmentLines {
    val baseline: HorizontalAlignmentLine
        get() = FirstBaseline
}
