// Stands in for PubMatic OpenWrap's profile config (obfuscated): the profile's settings as the
// server sent them; an empty one when none could be had.
package unnamed

import org.json.JSONObject

class PartnerAdData(@JvmField val json: JSONObject = JSONObject()) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): PartnerAdData = PartnerAdData(json)
    }
}
