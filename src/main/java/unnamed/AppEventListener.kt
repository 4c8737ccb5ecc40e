package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the app going to the background and back for [target]. For an analytics provider (kind 2)
 * a start of the app logs its state, with no screen.
 */
class AppEventListener(private val target: Any, private val kind: Int) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (kind == 2) {
            AnalyticsManager.logProviderState(target as AnalyticsProvider, null, null)
        }
    }
}
