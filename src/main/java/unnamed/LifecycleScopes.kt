package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
}
