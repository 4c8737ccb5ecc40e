/*
 * Wraps a SharedPreferences instance privately and declares no members of its own.
 */
package unnamed

import android.content.SharedPreferences

class SdkPreferences(private val preferences: SharedPreferences)
