// Stands in for the Facebook SDK's merged Graph request callback (obfuscated); kind 0 receives the
// conversions-API gateway settings, which it only logs: the stand-in Graph request answers none.
package unnamed

import org.json.JSONObject

class SettingsCallback(private val kind: Int) : com.facebook.s.Callback {
    override fun onCompleted(response: JSONObject?) {
        if (kind == 0) SdkHelper.log(com.facebook.y.APP_EVENTS, "cw", "\n\nGraph Response Received: \n================\n%s\n\n", response)
    }
}
