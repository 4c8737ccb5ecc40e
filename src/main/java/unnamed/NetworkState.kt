/*
 * Builds a WorkManager NetworkState from the connectivity manager's active network info, its
 * capabilities and the metered flag.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.net.ConnectivityManagerCompat.isActiveNetworkMetered
import androidx.work.impl.constraints.NetworkState

val NETWORK_STATE_TRACKER_TAG: String = Logger3.tagWithPrefix("NetworkStateTracker")

fun ConnectivityManager.getActiveNetworkState(): NetworkState {
    val activeNetworkInfo = this.activeNetworkInfo
    // No active network info gives connected false, and notRoaming false as well.
    val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
    var validated = false
    try {
        // Validated requires NET_CAPABILITY_VALIDATED on the active network; null capabilities or
        // a SecurityException leave it false.
        val networkCapabilities = NetworkCapabilitiesCompat.getNetworkCapabilities(this, getActiveNetworkCompat())
        validated = networkCapabilities != null && NetworkCapabilitiesCompat.hasCapability(
            networkCapabilities,
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        )
    } catch (ex: SecurityException) {
        // Treated as not validated
        Logger3.get().error(NETWORK_STATE_TRACKER_TAG, "Unable to validate active network", ex)
    }
    val metered = isActiveNetworkMetered(this)
    val notRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming
    // Argument order is connected, validated, metered, notRoaming.
    return NetworkState(connected, validated, metered, notRoaming)
}
