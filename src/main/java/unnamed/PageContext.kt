package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** The screen a hit is about. */
interface PageContext {
    val title: String?

    fun screenName(): String?

    fun pageName(): String?

    fun contextRef(): WeakReference<Context>?
}
