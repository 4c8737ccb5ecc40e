// Stands in for the Smart core SDK's remote configuration manager (not served): where the
// configuration is fetched, and the cache of the last one fetched.
package unnamed

import android.content.Context
import okhttp3.OkHttpClient
import org.json.JSONObject

class ConfigurationParams(
    val configuration: BaseSdkConfiguration,
    val urlTemplate: String,
    val parameters: Map<String, String?>?,
    val cacheKeyPrefix: String,
    val cacheEntry: ConfigCache?,
    val httpClient: OkHttpClient,
) {
    class ConfigCache(val context: Context)

    /** Applies a configuration JSON to [configuration]; a fetched one ([store]) is cached first. */
    fun applyCachedConfig(json: JSONObject, siteId: Int, store: Boolean) {
        if (store && cacheEntry != null) {
            PreferencesHelper.getInstance(cacheEntry.context).edit().putString("$cacheKeyPrefix-$siteId", json.toString()).apply()
        }
        val values = AdJsonParser.toMap(json)
        configuration.applyRemoteConfiguration(values, values)
    }
}
