/*
 * Forwards full-screen ad events to the reward view's callback when it is an IsOngoingCallback,
 * and clears the view's ad after a failed show or a dismissal.
 */
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdCallback(
    val dfpRewardView: DfpRewardView
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        (dfpRewardView.callback as? IsOngoingCallback)?.onFailed(error.toString())
        dfpRewardView.clearAd()
    }

    override fun onAdShowedFullScreenContent() {
        (dfpRewardView.callback as? IsOngoingCallback)?.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        (dfpRewardView.callback as? IsOngoingCallback)?.onDismissed()
        dfpRewardView.clearAd()
    }
}
