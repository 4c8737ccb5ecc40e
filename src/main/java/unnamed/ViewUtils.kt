package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewUtils {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
