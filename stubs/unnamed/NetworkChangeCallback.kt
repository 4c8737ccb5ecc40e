package unnamed

import android.net.ConnectivityManager
import android.net.Network

/** Stands in for the PubMatic network monitor's default-network callback: recomputes the kind on each change. */
class NetworkChangeCallback(private val monitor: NetworkHelper, @Suppress("unused") private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = monitor.updateNetworkType()

    override fun onLost(network: Network) = monitor.updateNetworkType()
}
