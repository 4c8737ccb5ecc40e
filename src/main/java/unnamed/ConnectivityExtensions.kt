/*
 * Returns the manager's activeNetwork, null when no network is active.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetworkCompat(): Network? {
    return activeNetwork
}
