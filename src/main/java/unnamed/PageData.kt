package unnamed

import android.content.Context

/** A screen to report by name, or by a [pageContext] that describes it fully. */
class PageData(
    val name: String?,
    val pageContext: PageContext? = null,
    val context: Context? = null,
)
