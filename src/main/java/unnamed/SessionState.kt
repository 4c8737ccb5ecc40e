/*
 * Keeps a SharedPreferences instance privately; no members are declared.
 */
package unnamed

import android.content.SharedPreferences

class SessionState(private val store: SharedPreferences)
