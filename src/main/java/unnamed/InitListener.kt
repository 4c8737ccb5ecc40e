/*
 * Handles the Mobile Ads start-up callback with one debug line, written only when
 * AdsLogConfig.isEnabled; it writes nothing when logging is off.
 */
package unnamed

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Logs that the Mobile Ads SDK has started.
 */
class InitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        if (AdsLogConfig.isEnabled) Log.d("AdsManager", "MobileAds initialized")
    }
}
