package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/** Tells when a view inside [scrollContainer] has come into sight, by a scroll or a new layout. */
class ScrollContainerObserver(private val scrollContainer: NestedScrollView) {
    /** Runs [action] once, as soon as the top of [view] (shown, even while still empty) is within the scrolled window: now if it is. */
    fun whenShown(view: View, action: () -> Unit) {
        if (inSight(view)) {
            action()
            return
        }
        val check = object : ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
            override fun onScrollChanged() = onGlobalLayout()

            override fun onGlobalLayout() {
                if (!inSight(view)) return
                scrollContainer.viewTreeObserver.removeOnScrollChangedListener(this)
                scrollContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
        scrollContainer.viewTreeObserver.addOnScrollChangedListener(check)
        scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(check)
    }

    private fun inSight(view: View): Boolean {
        if (!view.isShown) return false
        val place = Rect()
        view.getDrawingRect(place)
        scrollContainer.offsetDescendantRectToMyCoords(view, place)
        return place.top <= scrollContainer.scrollY + scrollContainer.height
    }
}
