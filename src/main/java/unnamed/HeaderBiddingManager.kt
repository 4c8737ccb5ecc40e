package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks each header-bidding provider for its key-values, in order, giving each at most the request
 * timeout; a provider that answers late or with nothing adds no key-values.
 */
object HeaderBiddingManager {
    suspend fun fetchTargeting(
        providers: List<*>,
        customTargeting: Map<String, *>,
        timeoutMillis: Long
    ): Map<String, String> {
        val targeting = LinkedHashMap<String, String>()
        for (provider in providers) {
            provider as AdProvider
            if (!provider.enabled) continue
            val params = withTimeoutOrNull(timeoutMillis) { getHbParams(provider, customTargeting) }
            (params as? Map<*, *>)?.forEach { (key, value) ->
                if (key != null && value != null) targeting[key.toString()] = value.toString()
            }
        }
        return targeting
    }
}
