package unnamed

import android.content.Context

/**
 * The shrinker's merged context lambda; [kind] picked its branch. The purchased list builds kind 5,
 * its [DownloadsContext].
 */
class ContextAction(private val context: Context, @Suppress("unused") private val kind: Int) : () -> DownloadsContext {
    override fun invoke(): DownloadsContext = DownloadsContext(context)
}
