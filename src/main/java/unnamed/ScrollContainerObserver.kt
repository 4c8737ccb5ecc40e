package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/** Tells when a view inside [scrollContainer] has been scrolled into sight. */
class ScrollContainerObserver(private val scrollContainer: NestedScrollView) {
    /** Runs [action] once, as soon as [view] shows on screen: now if it already does. */
    fun whenShown(view: View, action: () -> Unit) {
        if (isShown(view)) {
            action()
            return
        }
        scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (isShown(view)) {
                scrollContainer.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                action()
            }
        })
    }

    private fun isShown(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())
}
