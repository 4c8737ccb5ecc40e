/*
 * Calls the four-argument Html.fromHtml that takes flags, a variant that exists from API 24.
 */
package unnamed

import android.text.Html
import android.text.Spanned

object HtmlCompatApi24 {
    fun fromHtml(source: String, flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        Html.fromHtml(source, flags, imageGetter, tagHandler)
}
