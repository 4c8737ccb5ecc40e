// Stands in for PubMatic OpenWrap's POBImpression: what one bid request asks for.
package unnamed

class PobImpression(var adSizes: AdSizeList?) {
    var targeting: RequestTargeting? = null
}
