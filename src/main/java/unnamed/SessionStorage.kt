package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Where the connect SDK keeps its session, in the app's private preferences. */
class SessionStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("connect_session", Context.MODE_PRIVATE)
}
