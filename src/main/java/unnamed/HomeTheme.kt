package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

/** The colour that the theme gives [attr]. */
fun resolveThemeColor(attr: Int, theme: Resources.Theme): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/** The theme's list divider, if it has one. */
fun getDividerDrawable(context: Context): Drawable? {
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    val drawable = attributes.getDrawable(0)
    attributes.recycle()
    return drawable
}
