// Stands in for an obfuscated facade of AndroidX Lifecycle's top-level functions; hands on to the served library.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

object va4 {
    /** repeatOnLifecycle: runs [block] each time [owner] reaches [state], cancels it when it falls below. */
    suspend fun Q0(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
