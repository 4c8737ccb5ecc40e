/*
 * Pairs an Android context with a SharedPreferences instance and declares no other members.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class UserPreferences(private val context: Context, private val preferences: SharedPreferences)
