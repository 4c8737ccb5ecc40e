// Stands in for PubMatic OpenWrap's bid request config (obfuscated): request, partner data, targeting.
package unnamed

class PobRequestConfig(val request: PobAdRequest, val partnerAdData: PartnerAdData?) {
    var targeting: RequestTargeting? = null
}
