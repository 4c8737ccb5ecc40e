/*
 * Plain-function forms of the View visibility extensions, for callers that cannot use extension
 * syntax, plus an issue's subtitle built from the mag_number string.
 */
package unnamed

import android.content.Context
import android.view.View
import com.telsanex.caminteresse.R

object ViewExtensions {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun visible(view: View) = view.visible()

    fun gone(view: View) = view.gone()

    /** The line under an issue's title: its number. */
    fun magazineSubtitle(context: Context, issue: MagazineIssue): String = context.getString(R.string.mag_number, issue.number)
}
