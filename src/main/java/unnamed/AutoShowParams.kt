package unnamed

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Show the interstitial on [activity] once it has loaded, but not before [delay] ms after the
 * request ([adState]).
 */
class AutoShowParams(val delay: Long, val activity: WeakReference<FragmentActivity>) {
    val adState = AdState()
}
