package unnamed

import android.content.Context

/** Layout of the user's issue lists for the screen of [context]: covers of about 160dp a column. */
class DownloadsContext(context: Context) {
    val spanCount: Int = maxOf(2, context.resources.configuration.screenWidthDp / 160)
}
