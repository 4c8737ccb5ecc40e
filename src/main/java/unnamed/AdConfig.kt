package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * One placement's configuration, as parsed by an [AdNetworkAdapter].
 */
interface AdConfig {
    val refreshInterval: Int?
    val fixHeight: Int?
    val loadWhenVisible: Boolean
    val type: String

    fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2?

    /**
     * The configuration that a group of aliases shares; by default this one.
     */
    fun build(): AdConfig = this
}
