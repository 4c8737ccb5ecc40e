package unnamed

import android.app.Application

class PushConfig(
    private val application: Application,
    private val pushProviderId: String,
    private val icon: Int,
    private val color: Int
)
