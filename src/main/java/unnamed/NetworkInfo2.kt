package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network now. */
class NetworkInfo2(private val context: Context) {
    fun isOnline(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetwork != null
}
