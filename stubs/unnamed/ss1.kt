// Stands in for the Facebook SDK's CrashShieldHandler: a marks an object (or class) whose code threw,
// b tells whether it did, so that its code is skipped from then on.
package unnamed

import java.util.Collections
import java.util.WeakHashMap

object ss1 {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun a(o: Any?, e: Throwable) {
        if (o != null) crashing.add(o)
    }

    @JvmStatic
    fun b(o: Any?): Boolean = o != null && o in crashing
}
