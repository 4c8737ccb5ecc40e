// Stands in for an SDK's display gate (renamed in the shrunk build): it shows its content on the
// resumed activity unless paused, keeping it pending meanwhile.
package unnamed

import android.app.Activity

class ActivityLifecycleGate(val dispatcher: Display) {
    var paused = false
    var pending = false

    fun interface Display {
        fun show(activity: Activity)
    }
}
