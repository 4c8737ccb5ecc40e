// Stands in for the Facebook SDK's ActivityLifecycleTracker: the activity shown now. The SDK sets
// it from the lifecycle callbacks it registers at start-up, which this build doesn't start.
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityTracker {
    @JvmStatic
    val currentActivity: WeakReference<Activity>? = null
}
