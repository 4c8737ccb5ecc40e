package unnamed

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * A full-screen ad of one ad unit, shown over the activity it is given, telling [callback] how
 * the showing went.
 */
abstract class BaseAdView(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val adUnitId: String,
    val timeout: Long
) : Ad2 {
    var adSlot: AdSlot? = null
    var activityRef: WeakReference<Activity>? = null
    var callback: IsOngoingCallback? = null

    fun contentUrl(): String? = (adSlot as? TargetedAdSlot)?.contentUrl

    abstract fun loadInternal()

    abstract fun onActivityResume()

    abstract fun onActivityPause()

    abstract fun show(): Boolean

    abstract fun destroyInternal()

    /** Drops the ad once it has been shown or could not be, so the next load fetches a new one. */
    fun clearAd() {
        destroyInternal()
    }
}
