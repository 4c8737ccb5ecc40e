/*
 * Binding-style child lookup and reading a theme attribute's resolved value.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.viewbinding.ViewBindings

object ViewUtils {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The colour the theme gives the attribute [attr]. */
    fun resolveAttr(attr: Int, theme: Resources.Theme): Int {
        val value = TypedValue()
        // true follows references, so data holds the final value rather than a resource id; the
        // Boolean result is ignored.
        theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
