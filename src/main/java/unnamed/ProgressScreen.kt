package unnamed

import android.view.View

/** A screen whose content shows a progress indicator while its data loads. */
interface ProgressScreen {
    val contentBinding: Content?

    interface Content {
        val progressIndicator: View?
    }
}
