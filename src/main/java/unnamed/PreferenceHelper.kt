/*
 * Holds the app's default preferences, fetched once through PreferencesUtil when built.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceHelper(context: Context) {
    val prefs: SharedPreferences = PreferencesUtil.getPreferences(context)
}
