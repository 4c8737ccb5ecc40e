package unnamed

import java.lang.ref.WeakReference

/** Something held weakly by a screen, released when the screen no longer needs it. */
abstract class WeakReleasable(target: Any) : Releasable {
    var reference: WeakReference<Any>? = WeakReference(target)

    abstract fun release()
}
