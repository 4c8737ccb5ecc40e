/*
 * Forwards each Ad Manager load success, load failure and impression to the banner's current load
 * listener. If the banner has no listener at that moment, the event is dropped.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Passes the Ad Manager view's load events to the banner's load listener.
 */
class DfpBannerAdListener(
    private val adView: AdManagerAdView,
    private val banner: DfpBannerView
) : AdListener() {
    override fun onAdLoaded() {
        banner.adLoadListener?.onAdLoadSucceeded(adView)
    }

    /**
     * Only the error's message string reaches the listener, not its code or domain.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        banner.adLoadListener?.onAdLoadFailed(error.message)
    }

    override fun onAdImpression() {
        banner.adLoadListener?.onAdImpressed()
    }
}
