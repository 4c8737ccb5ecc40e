// Stands in for Firebase Performance's device cache (renamed in the shrunk build): it opens its
// shared preferences once a context is given.
package unnamed

import android.content.SharedPreferences

class PrefsHolder {
    @Volatile
    var prefs: SharedPreferences? = null
}
