package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** The shrunk view-binding helper: hands on to androidx.viewbinding. */
object t34 {
    fun D(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
