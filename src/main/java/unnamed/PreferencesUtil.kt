/*
 * Opens the private preferences file named after the app's package plus "_preferences"; the object
 * keeps no state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferencesUtil {
    /** The app's default preferences. */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
