/*
 * Holds one deferred callback delivery, picked by the integer kind, and performs it when run. Kind
 * 0 reports an ad load failure with a message chosen from the exception type. Kind 1 hands a
 * reward to the rewarded-ad callback while holding the adapter's lock. Kind 2 delivers a call
 * response unless the call was canceled, and any other kind reports a throwable as a failure. The
 * three untyped slots are cast back in run, so each creator must put the right objects in the
 * right slots or run throws ClassCastException.
 */
package unnamed

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.smartadserver.android.library.exception.SASAdTimeoutException
import com.smartadserver.android.library.exception.SASNoAdToDeliverException
import com.smartadserver.android.library.mediation.SASGMAMediationRewardedVideoAdAdapter
import java.io.IOException

class AdEventRunnable : Runnable {
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 takes the throwable-failure
     * branch.
     */
    val kind: Int
    val subject: Any?
    val source: Any?
    val target: Any?

    constructor(
        adapter: SASGMAMediationRewardedVideoAdAdapter,
        rewardedCallback: MediationRewardedAdCallback,
        reward: RewardInfo
    ) {
        // Fixes kind 1, so run takes the reward branch with adapter, callback and reward in the
        // slots it expects.
        kind = 1
        subject = adapter
        source = rewardedCallback
        target = reward
    }

    /**
     * The parameter order here is source, target, subject, kind, which differs from the field
     * order, so callers must match each branch's casts.
     */
    constructor(source: Any?, target: Any?, subject: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.target = target
        this.subject = subject
    }

    override fun run() {
        when (kind) {
            0 -> {
                // For example a SASNoAdToDeliverException gives the error message "No fill", and
                // any exception type not matched below gives "Smart internal error".
                val exception = source as Exception
                val loadCallback = target as MediationAdLoadCallback<*, *>
                val adapter = subject as SASGMAMediationRewardedVideoAdAdapter
                loadCallback.onFailure(
                    SASGMAMediationRewardedVideoAdAdapter.`_access$createAdError`(
                        adapter,
                        when (exception) {
                            is SASNoAdToDeliverException -> "No fill"
                            is SASAdTimeoutException -> "Smart ad request did not complete before timemout"
                            else -> "Smart internal error"
                        }
                    )
                )
            }
            1 -> {
                val adapter = subject as SASGMAMediationRewardedVideoAdAdapter
                val rewardedCallback = source as MediationRewardedAdCallback
                val reward = target as RewardInfo
                // Delivers the reward only while holding the adapter's monitor, so this runs one
                // at a time with other code that locks the same adapter.
                synchronized(adapter) {
                    rewardedCallback.onUserEarnedReward(RewardItemAdapter(reward))
                }
            }
            2 -> {
                val callHolder = source as CallHolder
                val callback = target as ResponseCallback
                val response = subject as CallResponse
                val realCall = callHolder.call as RealCall
                // A call canceled before this runs is reported as a failure with
                // IOException("Canceled"), even if a response is already at hand.
                if (realCall.javaCall.isCanceled()) {
                    callback.onFailure(realCall, IOException("Canceled"))
                } else {
                    callback.onResponse(realCall, response)
                }
            }
            else -> {
                val callHolder = source as CallHolder
                val callback = target as ResponseCallback
                val error = subject as Throwable
                callback.onFailure(callHolder.call as RealCall, error)
            }
        }
    }
}
