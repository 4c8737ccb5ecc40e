package unnamed

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

/** Stands in for the PubMatic network monitor's telephony callback (API 31+). */
class DisplayInfoCallback(private val handler: DisplayInfoHandler) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) = handler.onDisplayInfoChanged(telephonyDisplayInfo)
}
