/*
 * Turns an Amazon bid result into a map of ad-request custom targeting strings for the callback,
 * passing null on failure. On both paths the callback runs first, then provider.releaseBid().
 */
package unnamed

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import tv.zenbetix.adsmanager.dfp.header_bidding.amazon.HBProviderAmazon

class AmazonBidCallback(val provider: HBProviderAmazon, val callback: (Map<String, String>?) -> Unit) : DTBAdCallback {
    override fun onFailure(adError: AdError) {

        callback(null)

        provider.releaseBid()

    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {

        val map = mutableMapOf<String, String>()

        val targetingBuilder = DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)

        val request = targetingBuilder.build()

        val customTargeting = request.customTargeting

        val keys = customTargeting.keySet()

        // A null key set leaves the map empty, so success still delivers an empty map, never null.
        keys?.forEach {

            map[it] = customTargeting.getString(it, "")

        }

        callback(map)

        provider.releaseBid()

    }
}
