package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote config, with the context its defaults are read from. */
class RemoteConfigProfile(val remoteConfig: FirebaseRemoteConfig, val context: Context) {

    val fetcher = DefaultsFetcher(remoteConfig)

    companion object {
        @JvmStatic
        fun remoteConfig() = RemoteConfigProfile(
            FirebaseRemoteConfig.getInstance(),
            FirebaseApp.getInstance().applicationContext
        )
    }
}
