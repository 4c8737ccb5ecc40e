// Stands in for PubMatic OpenWrap's request helpers (obfuscated).
package unnamed

import android.content.Context

object AdRequestUtils {
    fun getImpression(request: PobAdRequest?): PobImpression? = request?.impression

    fun createConfig(context: Context, request: PobAdRequest, partnerAdData: PartnerAdData?): PobRequestConfig =
        PobRequestConfig(request, partnerAdData)

    fun isValidAdParams(context: Context?, publisherId: String, adUnit: String, eventHandler: RewardedEventHandler?): Boolean =
        context != null && publisherId.isNotEmpty() && adUnit.isNotEmpty() && eventHandler != null
}
