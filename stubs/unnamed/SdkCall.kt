// Stands in for a prepared call of the unidentified network SDK's client (see Api), as
// ApiRequestService builds it: execute posts its JSON body, named by its operation, to the
// client's server.
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SdkCall(private val api: Api, private val body: Any) {
    var operationName: String? = null

    suspend fun execute(): SdkResponse = withContext(Dispatchers.IO) {
        val json = JSONObject().put("operationName", operationName ?: JSONObject.NULL).put("body", body).toString()
        val request = Request.Builder().url(api.serverUrl)
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        api.httpClient.newCall(request).execute().use { SdkResponse(it.code, it.body?.string()) }
    }
}
