package unnamed

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

typealias ActivityHost = Snackbar

/**
 * Dismisses the bar reporting [event] to its callbacks, as its own action button does. Material
 * keeps this method protected, so it is reached by reflection.
 */
fun ActivityHost.dispatchDismiss(event: Int) {
    BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, event)
}
