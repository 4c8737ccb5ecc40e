/*
 * Keeps a navigation bar's menu selection in step with navigation. On each destination change, it
 * checks every menu item whose id matches the destination or one of its parents. The bar is held
 * weakly, so the listener unregisters itself once the bar is gone.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView as d
import java.lang.ref.WeakReference

class NavDestinationListener(
    private val viewRef: WeakReference<d>,
    hostController: NavigationHostController
) : DestinationChangedListener {
    private val controller: NavigationController = hostController

    override fun onDestinationChanged(
        controller: NavigationController,
        destination: NavigationDestination,
        arguments: Bundle?
    ) {
        val view = viewRef.get()
        if (view == null) {
            // The view is gone, so stop listening
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Destinations of this type leave the current selection as it was.
        if (destination is NonMenuDestination) {
            return
        }
        val menu = view.menu
        val size = menu.size()
        for (index in 0 until size) {
            val item = menu.getItem(index)
            // Matching on the hierarchy lets a nested destination check its top-level item.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
