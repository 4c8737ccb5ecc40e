// Stands in for Facebook SDK helpers (obfuscated): its logger, the crash handler's sending of
// stored exception reports, and the building of a POST Graph request.
package unnamed

import android.util.Log
import org.json.JSONObject

object SdkHelper {
    fun log(behavior: com.facebook.y, tag: String, format: String, vararg args: Any?) {
        Log.d(tag, "[$behavior] " + String.format(format, *args))
    }

    /** Sends the exception analysis reports kept on the device and deletes each one sent. */
    fun processPending() {
        val files = InstrumentUtility.reportDir()?.listFiles(com.facebook.internal.n0(2)) ?: return
        for (file in files) {
            val report = ReportLoader.load(file)
            if (!report.isValid()) continue
            val body = JSONObject().put("crash_shield", report.toString())
            newPostRequest(null, String.format("%s/instruments", com.facebook.n.b()), body, com.facebook.c(report, 3)).d()
        }
    }

    /** The stand-in Graph request ends without an answer, so [body] is never sent. */
    fun newPostRequest(token: com.facebook.AccessToken?, path: String, body: JSONObject, callback: com.facebook.s.Callback): com.facebook.s =
        com.facebook.s(token, path, null, com.facebook.x.POST, callback)
}
