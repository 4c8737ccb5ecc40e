/*
 * Carries the push provider id, the notification icon resource and the colour that PushSetup
 * reads.
 */
package unnamed

import android.app.Application

class PushConfig(
    private val application: Application,
    val pushProviderId: String,
    val icon: Int,
    val color: Int
)
