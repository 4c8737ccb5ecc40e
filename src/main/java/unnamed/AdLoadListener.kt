package unnamed

import android.view.View

/**
 * Hears the outcome of one banner load and its impression.
 */
interface AdLoadListener {
    fun onAdLoadFailed(message: String?)

    fun onAdLoadSucceeded(view: View?)

    fun onAdImpressed()
}
