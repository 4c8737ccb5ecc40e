/*
 * Builds ad configurations from one JSON document and stores them in loader.configs under their
 * top-level keys. The JSON comes either from the ads_config.json asset, read with the loader's
 * context, or from a string carried by the source. Each object value is turned into an ad by the
 * adapter registered for its providerId. Each array value becomes an AdGroupConfig built from a
 * config stored earlier in the same pass. Problems are logged under the AdsManager tag only when
 * AdsLogConfig.isEnabled, and none of the handled ones reach the caller.
 */
package unnamed

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tv.zenbetix.adsmanager.exception.BadAdConfigException

/**
 * providers maps a providerId string to the adapter whose createAd turns a providerData object
 * into the stored config, and loader.configs is written in place.
 */
suspend fun loadConfigs(
        configSource: AdConfigSource,
        loader: ConfigLoader,
        providers: Map<String, AdNetworkAdapter>
) {
    val rawJson: String = when (configSource) {
        is Asset -> {
            val context0 = loader.context
            val editFieldFragment = AdsSdk.readAsset(
                    "ads_config.json",
                    context0
            )
            editFieldFragment
        }
        is Content -> {
            val rawJson1 = configSource.content
            rawJson1
        }
        else -> throw NoWhenBranchMatchedException()
    }
    try {
        val jsonObject = JSONObject(
                rawJson
        )
        // Keys are handled in the iterator's order, which matters for arrays: a group only
        // resolves if its first key was already stored, so a group visited before its base is
        // skipped with a log line.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key0 = keys.next() as String
            val jsonObject1 = jsonObject.get(
                    key0
            )
            when (jsonObject1) {
                is JSONObject -> {
                    val providerId = jsonObject1.optString(
                            "providerId"
                    )
                    val adNetworkAdapter1 = providers[providerId]
                    when (adNetworkAdapter1) {
                        // An unknown providerId skips this key only, and loading continues with
                        // the next one.
                        null -> {
                            val message = "ConfigLoader - AdProvider ${providerId} not found"
                            if (AdsLogConfig.isEnabled) {
                                Log.e("AdsManager", message, null)
                            }
                        }
                        else -> {
                            val loader1 = loader.configs
                            // getJSONObject throws JSONException when providerData is absent or
                            // not an object, and createAd may throw BadAdConfigException; either
                            // one ends the whole loop in the catch below, while entries stored
                            // before it are kept.
                            val providerData = jsonObject1.getJSONObject(
                                    "providerData"
                            )
                            val parse = adNetworkAdapter1.createAd(
                                    providerData
                            )
                            loader1[key0] = parse
                        }
                    }
                }
                is JSONArray -> {
                    // An array groups configs that are already loaded; the first one is the base
                    val strings = mutableListOf<String>()
                    val indices = 0 until jsonObject1.length()
                    val iterator = indices.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val it = jsonObject1[next]
                        strings.add(
                                it as String
                        )
                    }
                    // An empty array has no first key, so nothing is stored and nothing is logged.
                    // Example: "group": ["banner", "video"] with banner already loaded stores
                    // AdGroupConfig(banner's build(), "group", ["banner", "video"]) under "group".
                    val first1 = strings.firstOrNull()
                    if (first1 != null) {
                        val baseConfig = loader.configs[first1] as AdConfig?
                        when (baseConfig) {
                            null -> {
                                val message = "ConfigLoader - ${first1} not found in loadedConfig"
                                if (AdsLogConfig.isEnabled) {
                                    Log.e("AdsManager", message, null)
                                }
                            }
                            else -> {
                                val loader1 = loader.configs
                                val build = baseConfig.build()
                                loader1[key0] = AdGroupConfig(
                                        build,
                                        key0,
                                        strings
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Strings, numbers, booleans and JSON null at the top level are not configs
                    // and are only logged.
                    val message = "ConfigLoader - Unknown tag ${jsonObject1} for key ${key0}"
                    if (AdsLogConfig.isEnabled) {
                        Log.e("AdsManager", message, null)
                    }
                }
            }
        }
    } catch (e: JSONException) {
        val message = "ConfigLoader - Error while parsing the given config ${e}"
        if (AdsLogConfig.isEnabled) {
            Log.e("AdsManager", message, null)
        }
    } catch (e: BadAdConfigException) {
        val message = "ConfigLoader - Error while parsing the given config ${e}"
        if (AdsLogConfig.isEnabled) {
            Log.e("AdsManager", message, null)
        }
    }
}
