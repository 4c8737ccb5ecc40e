/*
 * Handles load outcomes for one banner. It updates the banner's flags and state, then passes each
 * event on to an optional outer listener. A failure sets both loadCompleted and finished and posts
 * LoadFailedState. A success sets loadCompleted, posts a LoadedState with the view and calls
 * onLoadFinished. An impression marks the banner finished. The outer listener is always told last,
 * after the banner's own state has changed.
 */
package unnamed

import android.util.Log
import android.view.View
import java.lang.ref.Reference
import tv.zenbetix.adsmanager.banner.view.BannerView

class BannerAdLoadCallback(
    @JvmField val adBanner: BannerAd,
    @JvmField val listener: AdLoadListener?
) : AdLoadListener {

    override fun onAdLoadFailed(message: String?) {
        val adBanner = this.adBanner
        val tag = "AdsManager"
        val msg = adBanner.logPrefix() + " handAdLoadFailure duration=" + Durations.elapsedText(adBanner.loadStartTime) + ", msg=" + message
        if (AdsLogConfig.isEnabled) {
            Log.e(tag, msg, null)
        }
        adBanner.loadCompleted = true
        adBanner.finished = true
        adBanner.state.post(LoadFailedState)
        val reference: Reference<*>? = adBanner.viewReference
        if (reference != null) {
            // The view reference may already be cleared. Only a host that still exists and keeps
            // its view visible gets onLoadFinished after a failure. The host must be a BannerView,
            // or the cast throws.
            val host = reference.get() as ContainerProvider?
            if (host != null && (host as BannerView).isKeepVisible()) {
                adBanner.onLoadFinished()
            }
        }
        listener?.onAdLoadFailed(message)
    }

    override fun onAdLoadSucceeded(view: View?) {
        // A null view throws NullPointerException here, before any banner state is touched.
        view!!
        val adBanner = this.adBanner
        val msg = adBanner.logPrefix() + " handleAdLoadSuccess duration=" + Durations.elapsedText(adBanner.loadStartTime)
        adBanner.loadCompleted = true
        adBanner.state.post(LoadedState(view))
        adBanner.onLoadFinished()
        listener?.onAdLoadSucceeded(view)
    }

    override fun onAdImpressed() {
        val adBanner = this.adBanner
        val msg = adBanner.logPrefix() + " handleAdImpression"
        adBanner.finished = true
        adBanner.onImpression()
        listener?.onAdImpressed()
    }
}
