package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Puts default values into remote config; they apply wherever no fetched value exists. */
class DefaultsFetcher(private val remoteConfig: FirebaseRemoteConfig) {

    fun fetch(settings: RemoteConfigSettings): Task<Void> {
        val defaults = settings.defaults
        val values = HashMap<String, Any>()
        for (key in defaults.keys()) {
            values[key] = defaults.get(key)
        }
        return remoteConfig.setDefaultsAsync(values)
    }
}
