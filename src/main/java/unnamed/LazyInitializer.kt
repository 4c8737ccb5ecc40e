package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telsanex.caminteresse.R

/**
 * Makes a screen's lazily built value; kind picks the screen. 15: the settings screen's page view;
 * 16: the splash screen's layout; 28: the Google connector's button.
 */
class LazyInitializer(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> ScreenView((target as Fragment).requireContext(), bundleOf("screen_type" to "settings"))
        16 -> (target as Activity).layoutInflater.inflate(R.layout.activity_splash, null, false)
        28 -> (target as GoogleSignInConnector).activity.layoutInflater.inflate(R.layout.pmc_view_google_connector, null, false)
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /** The one-tap screen's default lazy value, which nothing reads. */
        val DEFAULT = LazyInitializer(null, -1)
    }
}
