package unnamed

import androidx.navigation.NavOptions

object NavOptionsDefaults {
    /** Opening a screen that is already on top reuses it. */
    val standard: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
}
