package unnamed

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Show the interstitial on [activity] as soon as it has loaded, but not before [minDelayMs].
 */
class AutoShowParams(val minDelayMs: Long, val activity: WeakReference<FragmentActivity>)
