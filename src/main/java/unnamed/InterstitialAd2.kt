package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * An interstitial: [trigger] drops what was loaded before and loads anew, telling the listener.
 */
abstract class InterstitialAd2(val context: Context, val lifecycleOwner: LifecycleOwner) : Ad2 {
    var loadListener: InterstitialListener? = null
        protected set
    protected var activityRef: WeakReference<Activity>? = null
    protected var currentAdContext: AdSlot? = null

    override fun setAdContext(adContext: AdSlot) {
        currentAdContext = adContext
    }

    fun setListener(listener: InterstitialListener?) {
        loadListener = listener
    }

    /** The screen the ad shows on, while it lives. */
    val activity: Activity? get() = activityRef?.get()

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun trigger() {
        clearAds()
        attachAd()
    }

    abstract fun clearAds()

    override fun release() = clearAds()

    open fun onStart() {}

    open fun onStop() {}

    abstract fun attachAd()

    abstract fun isReady(): Boolean

    /** Shows the loaded ad; unless overridden, attaching the ad shows it (as a pager shows its current page). */
    open fun show() = attachAd()

    fun show(activity: Activity) {
        setActivity(activity)
        show()
    }
}
