package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()

/** Hands [block] the system bars' insets each time they are applied to this view. */
fun View.doOnApplyWindowInsets(block: (View, Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
}

/** The RecyclerView that a ViewPager2 pages with. */
fun ViewPager2.innerRecyclerView(): RecyclerView = getChildAt(0) as RecyclerView

/** Keeps the pager's list from glowing at its ends, so pages slide as one strip. */
fun ViewPager2.setupPagerRecyclerView(recyclerView: RecyclerView) {
    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
}

/** Runs [action] once, on the first value of [data] that [condition] accepts. */
fun <T> observeWhen(data: LiveData<T>, owner: LifecycleOwner, condition: (T) -> Boolean, action: (T) -> Unit) {
    data.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (condition(value)) {
                data.removeObserver(this)
                action(value)
            }
        }
    })
}
