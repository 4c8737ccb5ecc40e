package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The push notification switch: the user's choice, kept in the default preferences, and whether
 * the system lets the app post notifications.
 */
class PushHelper {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled() && preferences(context).getBoolean(KEY, true)

    fun isEnabled(context: Context): Boolean = areNotificationsEnabled(context)

    fun setEnabled(activity: Activity, enabled: Boolean) {
        preferences(activity).edit().putBoolean(KEY, enabled).apply()
    }

    private fun preferences(context: Context) =
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)

    private companion object {
        const val KEY = "push_enabled"
    }
}
