/*
 * Ad Manager banner loader that owns one AdManagerAdView. loadInternal2 clears the view's tag,
 * sets its ad sizes from adSizes and the hosting banner's container dimensions, attaches a
 * listener, then launches the ad request in scope with the slot's targeting. Pause and resume
 * reach the view after the base class, and destroyInternal2 releases the view and pending job
 * before the base cleanup.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.launch
import tv.zenbetix.adsmanager.banner.view.BannerView
import androidx.lifecycle.LifecycleOwner

class DfpBannerView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    adUnitId: String,
    timeout: Long,
    private val adSizes: String?,
    val bidSource: ConsentReader?,
    hbProviders: ArrayList<*>,
    val bidListener: AdEventHandler?
) : BaseAdLoader(context, lifecycleOwner, adUnitId, timeout) {

    /**
     * Same list object as passed in, exposed as a read-only List.
     */
    val hbProviders: List<*> = hbProviders
    var loadJob: CoroutineJob? = null
    var bidResult: AdState? = null
    var adView: AdManagerAdView? = AdManagerAdView(context).apply {
        setAdUnitId(adUnitId)
    }

    override fun destroyInternal2() {
        adView?.destroy()
        // Nulled so later pause, resume and view setup skip it.
        adView = null
        loadJob?.cancel(null)
        loadJob = null
        bidResult = null
        super.destroyInternal2()
    }

    override fun loadInternal2() {
        adView?.run {
            tag = null
            // Current dimensions of the hosting banner, if it is still alive
            val viewDimensions = viewReference?.get()?.let {
                // The hosting view must be a BannerView; a missing container reports 0 for each
                // dimension.
                val bannerView = it as BannerView
                ViewDimensions(
                    bannerView.adContainer?.width ?: 0,
                    bannerView.adContainer?.height ?: 0,
                    bannerView.adContainer?.measuredWidth ?: 0,
                    bannerView.adContainer?.measuredHeight ?: 0
                )
            }
            val adContext = this@DfpBannerView.context
            // adSizes is a comma-separated list of names, trimmed per entry; unknown names map to
            // an anchored adaptive banner, e.g. "banner, foo" gives BANNER plus an anchored
            // adaptive size. A null adSizes falls back to MEDIUM_RECTANGLE plus an anchored
            // adaptive size. Adaptive sizes take the first value computeAdSize returns for the
            // current dimensions.
            val adSizeList = adSizes?.split(",")?.map {
                when (it.trim()) {
                    "banner" -> AdSize.BANNER
                    "full_banner" -> AdSize.FULL_BANNER
                    "large_banner" -> AdSize.LARGE_BANNER
                    "medium_rectangle" -> AdSize.MEDIUM_RECTANGLE
                    "leaderboard" -> AdSize.LEADERBOARD
                    "interscroller" -> AdSize.getCurrentOrientationInterscrollerAdSize(
                        adContext,
                        adContext.computeAdSize(viewDimensions)[0]
                    )
                    "inline_adaptive_banner" -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        adContext,
                        adContext.computeAdSize(viewDimensions)[0]
                    )
                    else -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        adContext,
                        adContext.computeAdSize(viewDimensions)[0]
                    )
                }
            }?.takeIf { it.isNotEmpty() } ?: listOf(
                AdSize.MEDIUM_RECTANGLE,
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    adContext,
                    adContext.computeAdSize(viewDimensions)[0]
                )
            )
            setAdSizes(*adSizeList.toTypedArray())
            adListener = DfpBannerAdListener(this, this@DfpBannerView)
        }
        // Copies the slot's targeting pairs into a map, where a repeated key keeps its last value.
        // The slot must be a TargetedAdSlot, and no slot gives an empty map.
        val adContextMap = adSlot?.let { slot ->
            HashMap<String, String>().apply {
                (slot as TargetedAdSlot).targeting?.forEach { put(it.first, it.second) }
            }
        }
        loadJob = scope.launch { loadAdRequest(adContextMap ?: HashMap()) }
    }

    override fun pauseInternal2() {
        super.pauseInternal2()
        adView?.pause()
    }

    override fun resumeInternal2() {
        super.resumeInternal2()
        adView?.resume()
    }
}
