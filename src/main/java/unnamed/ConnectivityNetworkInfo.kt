/*
 * Reports whether the device is online: the active network's capabilities, read through the system
 * ConnectivityManager, must include internet access.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Online when the active network reaches the internet. */
class ConnectivityNetworkInfo(context: Context) : NetworkInfo {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    /**
     * A missing service, no active network or no capabilities all make the result false.
     */
    override fun isOnline(): Boolean = connectivity?.activeNetwork
        ?.let { connectivity.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
