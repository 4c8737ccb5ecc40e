package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkBlockState {
    /** True when the active network exists but the system blocks this app's traffic on it. */
    @JvmStatic
    fun isNetworkBlocked(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.detailedState == NetworkInfo.DetailedState.BLOCKED
    }
}
