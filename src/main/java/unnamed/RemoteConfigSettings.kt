package unnamed

import org.json.JSONObject

/** The default values to load into remote config. */
class RemoteConfigSettings(val defaults: JSONObject) {

    class Builder {
        var defaults: JSONObject = JSONObject()

        fun build() = RemoteConfigSettings(defaults)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
