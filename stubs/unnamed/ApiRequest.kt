// Stands in for a request of the unidentified network SDK's client (see Api).
package unnamed

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRequest<D : Operation.Data>(private val api: Api, private val operation: Operation<D>) {
    private var accessToken: String? = null

    /** The request carries "Authorization: Bearer <token>"; a null token sends none. */
    fun setAuthHeader(token: String?) {
        accessToken = token
    }

    suspend fun submit(): ApiResult<D> = withContext(Dispatchers.IO) {
        val body = buildJsonString { operation.composeJsonRequest(this) }
        val request = Request.Builder().url(api.serverUrl)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { accessToken?.let { header("Authorization", "Bearer $it") } }
            .build()
        api.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw ApiException("HTTP ${response.code}")
            val answer = operation.parseJsonResponse(response.body!!.string())
            ApiResult(answer.data, answer.errors.orEmpty().map { it.message })
        }
    }
}
