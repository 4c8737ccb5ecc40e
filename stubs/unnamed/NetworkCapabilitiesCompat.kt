// Stands in for WorkManager's NetworkApi21 helpers (internal there), under the names the WorkManager copies call.
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

object NetworkCapabilitiesCompat {
    fun getNetworkCapabilities(manager: ConnectivityManager, network: Network?): NetworkCapabilities? =
        manager.getNetworkCapabilities(network)

    fun hasCapability(capabilities: NetworkCapabilities, capability: Int): Boolean =
        capabilities.hasCapability(capability)
}
