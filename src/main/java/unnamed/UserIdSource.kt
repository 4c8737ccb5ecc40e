package unnamed

import android.content.SharedPreferences

/** The signed-in user's id, as [storage] keeps it; null when nobody is signed in. */
class UserIdSource(private val storage: SharedPreferences, kind: Int) : () -> String? {
    override fun invoke(): String? = storage.getString("user_id", null)
}
