package unnamed

import android.net.Uri
import org.json.JSONObject

/** Stands in for AppAuth's package-private JSON helpers (JsonUtil). */
object JsonHelper {
    fun put(field: String, value: String, json: JSONObject) {
        json.put(field, value)
    }

    fun putObject(json: JSONObject, field: String, value: JSONObject) {
        json.put(field, value)
    }

    fun getUri(field: String, json: JSONObject): Uri? = Uri.parse(json.getString(field))

    fun getUriIfDefined(field: String, json: JSONObject): Uri? =
        if (!json.has(field) || json.isNull(field)) null else Uri.parse(json.getString(field))
}
