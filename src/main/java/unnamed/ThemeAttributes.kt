package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

/** The theme's list divider, or null when the theme has none. */
fun Context.dividerDrawable(): Drawable? {
    val attributes = obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    try {
        return attributes.getDrawable(0)
    } finally {
        attributes.recycle()
    }
}

/** The colour [attr] resolves to in [theme]. */
fun resolveColor(attr: Int, theme: Resources.Theme): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}
