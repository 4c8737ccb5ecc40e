package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hands the observed screen's end to [UpdateChecker], which drops its update client then. */
class UpdateLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) = UpdateChecker.onDestroy(owner)
}
