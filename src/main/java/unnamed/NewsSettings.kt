package unnamed

import android.content.Context

/** The article page's reading settings. */
class NewsSettings(context: Context) {
    val store = TextSizeStore(context)
}
