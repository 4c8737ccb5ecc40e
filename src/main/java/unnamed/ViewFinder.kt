package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** View binding's child lookup, as the generated bindings call it. */
object ViewFinder {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
