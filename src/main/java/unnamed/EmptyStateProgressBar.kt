package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/** The empty state's spinner; reset() takes it off screen. */
class EmptyStateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContentLoadingProgressBar(context, attrs) {

    fun reset() = hide()
}
