// Stands in for the Facebook SDK's CrashShieldHandler: an object that has thrown is marked, and
// the SDK's code guarded by it does nothing for that object from then on.
package unnamed

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        crashing.add(o)
        Log.w("CrashGuard", "Disabled after it threw: $o", e)
    }

    /** Set once the crash shield feature is on. */
    @JvmField
    var isEnabled = false
}
