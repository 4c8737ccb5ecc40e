/*
 * Returns the coroutine scope tied to a lifecycle owner or a lifecycle, cancelled once it is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope

    fun scopeOfLifecycle(lifecycle: Lifecycle) = lifecycle.coroutineScope
}
