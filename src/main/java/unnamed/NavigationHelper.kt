package unnamed

import android.view.View

/** Shows, hides (keeping its space) or removes (freeing its space) a view. */
object NavigationHelper {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun remove(view: View) {
        view.visibility = View.GONE
    }
}
