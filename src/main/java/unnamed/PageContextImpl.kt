package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** A screen known by its page name; the name also serves as its screen name. */
class PageContextImpl(private val name: String?, private val context: WeakReference<Context>?) : PageContext {
    override val title: String?
        get() = null

    override fun screenName(): String? = name

    override fun pageName(): String? = name

    override fun contextRef(): WeakReference<Context>? = context
}

/** The context a screen hit refers to, held weakly so the hit does not keep the screen alive. */
fun Context.toPageInfo(): WeakReference<Context> = WeakReference(this)
