// Stands in for the Smart AdServer GMA adapters' load-failure lambda (not served).
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.smartadserver.android.library.exception.SASNoAdToDeliverException

/**
 * Fails the GMA load: code 3 (no fill) for Smart's no-ad answer, else 0 (internal error). The ad
 * type of the adapter that posts it does not change the report.
 */
class LoadErrorRunnable(private val error: Exception, private val callback: MediationAdLoadCallback<*, *>, adType: Int) : Runnable {
    override fun run() {
        val code = if (error is SASNoAdToDeliverException) 3 else 0
        callback.onFailure(AdError(code, error.message ?: "", "undefined"))
    }
}
