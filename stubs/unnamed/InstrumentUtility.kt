// Stands in for the Facebook SDK's InstrumentUtility: the reports it keeps on the device and their
// upload. The SDK keeps them in its context's cache; this build never initialises the SDK with a
// context, so there is no report folder.
package unnamed

import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object InstrumentUtility {
    fun reportDir(): File? = null

    fun readReport(name: String): JSONObject? {
        val file = File(reportDir() ?: return null, name)
        if (!file.exists()) return null
        return try {
            JSONObject(file.readText())
        } catch (e: JSONException) {
            null
        }
    }

    fun deleteReport(name: String?) {
        val dir = reportDir() ?: return
        if (name != null) File(dir, name).delete()
    }

    fun sendReports(type: String, reports: JSONArray, callback: com.facebook.s.Callback) {
        if (reports.length() == 0) return
        val body = JSONObject().put(type, reports.toString())
        SdkHelper.newPostRequest(null, String.format("%s/instruments", com.facebook.n.b()), body, callback).d()
    }
}
