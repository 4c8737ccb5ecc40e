// Stands in for the Facebook SDK's crash shield: a class that threw once is disabled from then on.
package unnamed

import android.util.Log

object CrashShield {
    private val disabled = java.util.Collections.synchronizedSet(HashSet<Class<*>>())

    fun isDisabled(owner: Class<*>) = owner in disabled

    fun handleThrowable(owner: Class<*>, error: Throwable) {
        disabled.add(owner)
        Log.w("CrashShield", "disabled ${owner.name}", error)
    }
}
