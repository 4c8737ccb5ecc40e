package unnamed

import android.view.View
import android.widget.ProgressBar

object ProgressBarUtils {
    /** An indeterminate bar, hidden until loading starts. */
    fun setup(progressBar: ProgressBar) {
        progressBar.isIndeterminate = true
        progressBar.visibility = View.GONE
    }
}
