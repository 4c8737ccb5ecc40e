package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * An interstitial: [trigger] drops what was loaded before and loads anew, telling the listener.
 */
abstract class InterstitialAd2(val context: Context, val lifecycleOwner: LifecycleOwner) : Ad2 {
    protected var loadListener: InterstitialListener? = null
    protected var activityRef: WeakReference<Activity>? = null
    protected var currentAdContext: AdSlot? = null

    open fun setAdContext(adContext: AdSlot) {
        currentAdContext = adContext
    }

    fun setListener(listener: InterstitialListener?) {
        loadListener = listener
    }

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun trigger() {
        clearAds()
        attachAd()
    }

    abstract fun clearAds()

    abstract fun attachAd()

    abstract fun isReady(): Boolean

    abstract fun show()

    fun show(activity: Activity) {
        setActivity(activity)
        show()
    }
}
