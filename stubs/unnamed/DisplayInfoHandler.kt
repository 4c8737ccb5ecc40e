package unnamed

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

/**
 * Stands in for the PubMatic network monitor's display-info handler: stores the cellular kind in
 * the monitor's third slot, then unregisters the callback kept in its fifth.
 */
class DisplayInfoHandler(
    private val monitor: NetworkHelper,
    private val telephonyManager: TelephonyManager,
    @Suppress("unused") private val kind: Int
) {
    fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        monitor.third = NetworkHelper.getCellularNetworkType(monitor, info)
        (monitor.fifth as? TelephonyCallback)?.let { telephonyManager.unregisterTelephonyCallback(it) }
    }
}
