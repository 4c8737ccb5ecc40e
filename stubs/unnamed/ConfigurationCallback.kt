// Stands in for the Smart core SDK's remote configuration fetch callback (not served).
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Applies the fetched configuration. It stays valid for its "ttl" seconds, which become the cached
 * "expirationDate"; without one the next refresh fetches again.
 */
class ConfigurationCallback(private val params: ConfigurationParams, private val siteId: Int) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        InstanceFactory.getInstance().logTagged("wn8", "configuration fetch failed: $e")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body?.string()
            if (!it.isSuccessful || body.isNullOrEmpty()) {
                InstanceFactory.getInstance().logTagged("wn8", "configuration fetch answered ${it.code}")
                return
            }
            try {
                val json = JSONObject(body)
                json.put("expirationDate", System.currentTimeMillis() + json.optLong("ttl") * 1000)
                params.applyCachedConfig(json, siteId, true)
            } catch (e: JSONException) {
                InstanceFactory.getInstance().logTagged("wn8", "configuration is not JSON: $e")
            }
        }
    }
}
