/*
 * Resolves the activity's theme, then installs a hierarchy listener on the window's decor view so
 * child changes there are dispatched back to this watcher.
 */
package unnamed

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup

class ActivityThemeWatcher(activity: Activity) : ActivityWatcherBase(activity) {
    val hierarchyListener = HierarchyChangeDispatcher(
        viewChangedListener = this,
        activity = activity
    )
    override fun applyTheme() {
        activity.theme.resolveTheme(TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
