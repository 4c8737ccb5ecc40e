package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** A tracked page: its screen name, its title, its path on the site and the kind of device. */
class TrackingPage(
    private val screen: String,
    override val title: String?,
    private val path: String,
    private val device: String,
    flags: Int,
) : PageContext {
    override fun screenName(): String = "$device/$screen"

    override fun pageName(): String = path

    override fun contextRef(): WeakReference<Context>? = null
}
