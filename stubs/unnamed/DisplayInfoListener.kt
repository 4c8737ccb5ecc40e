package unnamed

import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

/** Stands in for the PubMatic network monitor's phone-state listener (API 30): one reading, then it stops listening. */
@Suppress("DEPRECATION")
class DisplayInfoListener(private val monitor: NetworkHelper, private val telephonyManager: TelephonyManager) : PhoneStateListener() {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        monitor.third = NetworkHelper.getCellularNetworkType(monitor, telephonyDisplayInfo)
        telephonyManager.listen(this, LISTEN_NONE)
    }
}
