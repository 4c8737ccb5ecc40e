// Stands in for the Facebook SDK's ViewObserver: the activities whose views are watched for
// suggested events.
package unnamed

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

object ViewObserver {
    private val tracked: MutableSet<Activity> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun startTracking(activity: Activity) {
        tracked.add(activity)
    }

    @JvmStatic
    fun stopTracking(activity: Activity) {
        tracked.remove(activity)
    }
}
