/*
 * Holds a default visibility helper, an optional implementation built by reflection, and a
 * function that sets one visibility value on every view in a list.
 */
package unnamed

import android.view.View

object ViewVisibility {

    @JvmField
    val defaultHelper = DefaultViewVisibilityHelper()

    // Null when the implementation cannot be instantiated
    @JvmField
    val implementation: ViewVisibilityHelper? = try {
        ViewVisibilityHelperImpl::class.java.getDeclaredConstructor().newInstance() as ViewVisibilityHelper
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun setViewsVisibility(visibility: Int, views: ArrayList<View>) {
        views.forEach { it.visibility = visibility }
    }
}
