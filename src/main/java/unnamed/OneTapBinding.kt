package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** The one-tap screen's views: its root, which also holds the connect screens, and its progress indicator. */
class OneTapBinding(
    private val rootView: FrameLayout,
    val indicator: View,
    @Suppress("UNUSED_PARAMETER") container: FrameLayout,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
