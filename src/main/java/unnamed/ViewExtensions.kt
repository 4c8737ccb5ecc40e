package unnamed

import android.view.View

object ViewExtensions {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun visible(view: View) = view.visible()

    fun gone(view: View) = view.gone()
}
