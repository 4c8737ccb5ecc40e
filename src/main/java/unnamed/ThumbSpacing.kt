package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/** A spacing of the thumbnail strip, read from the dimensions [verticalRes] and [horizontalRes]. */
class ThumbSpacing(context: Context, @DimenRes verticalRes: Int, @DimenRes horizontalRes: Int = verticalRes) {
    val vertical: Int = context.resources.getDimensionPixelSize(verticalRes)
    val horizontal: Int = context.resources.getDimensionPixelSize(horizontalRes)
}
