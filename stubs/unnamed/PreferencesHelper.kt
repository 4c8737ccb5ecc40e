// Stands in for the Smart core SDK's shared preferences access (not served).
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferencesHelper {
    @JvmStatic
    fun getInstance(context: Context): SharedPreferences = context.getSharedPreferences("smart_core_sdk", Context.MODE_PRIVATE)
}
