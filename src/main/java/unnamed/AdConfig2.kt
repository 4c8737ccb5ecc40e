/*
 * Loads and shows an Ad Manager interstitial through the InterstitialAd2 base. attachAd copies the
 * slot's targeting pairs into a map and launches loadInterstitial with this config in the
 * lifecycle scope, and loadCallback stores the loaded ad, which is what makes isReady true. show
 * registers a full-screen callback that reports a close whether the ad is dismissed or fails to
 * show. clearAds cancels any pending load and drops the stored ad, so isReady is false until the
 * next load succeeds.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * An Ad Manager interstitial. [situations] are its header-bidding providers, asked for at most
 * [keywords] milliseconds; [networkExtras] and [consentData] go into its request.
 */
class AdConfig2(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val adUnitId: String,
    val keywords: Long,
    val consentData: ConsentReader?,
    val situations: List<AdProvider>?,
    val networkExtras: AdEventHandler?
) : InterstitialAd2(context, lifecycleOwner) {
    val adParams: AdSlot? get() = currentAdContext
    var loadState: AdState? = null
    private var interstitialAd: AdManagerInterstitialAd? = null
    private var loadJob: Job? = null

    val loadCallback = object : AdManagerInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: AdManagerInterstitialAd) {
            interstitialAd = ad
            loadListener?.onLoaded(this@AdConfig2)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            loadListener?.onFailed(this@AdConfig2, error.message)
        }
    }

    fun contentUrl(): String? = (currentAdContext as? TargetedAdSlot)?.contentUrl

    override fun clearAds() {
        loadJob?.cancel()
        loadJob = null
        interstitialAd = null
    }

    override fun attachAd() {
        val extras = HashMap<String, Any?>()
        (currentAdContext as? TargetedAdSlot)?.targeting?.forEach { extras[it.first] = it.second }
        loadJob = lifecycleOwner.lifecycleScope.launch { loadInterstitial(this@AdConfig2, extras) }
    }

    override fun isReady(): Boolean = interstitialAd != null

    override fun show() {
        // Returns silently when the activity reference is unset or cleared; with no loaded ad, the
        // safe calls below do nothing.
        val activity = activityRef?.get() ?: return
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadListener?.onClosed(this@AdConfig2)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                loadListener?.onClosed(this@AdConfig2)
            }
        })
        interstitialAd?.show(activity)
    }
}
