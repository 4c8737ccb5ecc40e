package com.telsanex.bliss.baseui.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import unnamed.StickyEventListener

/**
 * A scroll view that keeps its sticky view at its top once the view's place has scrolled past,
 * and tells its listener when the view starts and stops sticking.
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    private var stickyView: View? = null
    private var listener: StickyEventListener? = null
    private var sticking = false

    fun setStickyEventListener(listener: StickyEventListener) {
        this.listener = listener
    }

    /** Sticks [view] from now on; null lets the current one go back to its place. */
    fun setStickyView(view: View?) {
        stickyView?.translationY = 0f
        stickyView = view
        updateScroll()
    }

    /** Moves the sticky view to where the current scroll puts it. */
    fun updateScroll() {
        val view = stickyView
        val stick = view != null && scrollY > placeTop(view)
        if (view != null) {
            view.translationY = if (stick) (scrollY - placeTop(view)).toFloat() else 0f
        }
        if (stick != sticking) {
            sticking = stick
            if (stick) listener?.onStick() else listener?.onUnstick()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateScroll()
    }

    /** The sticky view's top in the scrolled content, before any sticking moves it. */
    private fun placeTop(view: View): Int {
        var top = view.top
        var parent = view.parent
        while (parent is View && parent !== this) {
            top += parent.top
            parent = parent.parent
        }
        return top
    }
}
