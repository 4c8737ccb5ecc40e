package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceHelper(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
