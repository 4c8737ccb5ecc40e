package unnamed

import android.app.Application
import com.batch.android.Batch
import com.batch.android.Config

/** Starts push notifications with the app: the provider's key, the notification icon and colour. */
class PushSetup(private val config: PushConfig) : AppTool {
    override fun attach(application: Application) {
        Batch.setConfig(Config(config.pushProviderId))
        Batch.Push.setSmallIconResourceId(config.icon)
        Batch.Push.setNotificationsColor(config.color)
    }
}
