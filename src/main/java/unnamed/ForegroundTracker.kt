package unnamed

import android.app.Activity

/**
 * Forwards activity lifecycle callbacks to the owning container.
 *
 * @param container The owning container
 */
internal class ForegroundTracker(private val container: AppContainer) : ActivityCallbacksAdapter() {

    override fun onActivityPostResumed(activity: Activity) {
        container.checkForeground()
    }

    override fun onActivityPostStarted(activity: Activity) {
        // ON_START is sent only on the first start while pendingStart is set. Clearing the flag
        // keeps it from firing again.
        container.startedCount++

        if (container.startedCount == 1 && container.pendingStart) {
            container.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START)
            container.pendingStart = false
        }
    }
}
