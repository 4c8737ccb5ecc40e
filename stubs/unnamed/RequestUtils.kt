// Stands in for the Facebook SDK's MACARuleMatchingManager: config holds the rule-matching
// setting of the app's fetched settings.
package unnamed

import org.json.JSONArray

class RequestUtils {
    companion object {
        @JvmField
        val INSTANCE = RequestUtils()

        @JvmField
        var config: JSONArray? = null

        @JvmField
        var enabled = false
    }
}
