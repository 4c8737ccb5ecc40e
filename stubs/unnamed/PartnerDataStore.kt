// Stands in for PubMatic OpenWrap's profile config cache (obfuscated): the configs fetched by
// profile key and the keys still being fetched.
package unnamed

import com.pubmatic.sdk.common.log.POBLog
import java.util.Collections

class PartnerDataStore {
    @JvmField
    val configs: MutableMap<String, PartnerAdData> = Collections.synchronizedMap(HashMap())

    @JvmField
    val pendingKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** A failed fetch leaves an empty config under the key, so the key isn't fetched again. */
    fun onConfigError(error: PobError, key: String) {
        POBLog.error("POBCacheManager", "Failed to fetch config with error: %s", error.toString())
        configs[key] = PartnerAdData()
        pendingKeys.remove(key)
    }

    val partnerMap: MutableMap<String, PartnerAdData> get() = configs

    /** OpenWrap's config server isn't served: a profile nothing holds yet is marked as failed. */
    fun loadData(profileId: Int, adUnit: String) {
        val key = profileId.toString()
        if (!configs.containsKey(key)) onConfigError(PobError(1003, "Profile config not available"), key)
    }
}
