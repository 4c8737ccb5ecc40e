package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The connect SDK's account repository: the connectors' account API client the connect screens sign in with,
 * the open session's token, the refresh token a provider's session left in the connectors' session
 * storage, and plain queries to the account API.
 */
class SubscriptionStore(connectors: List<SubscriptionConnector<*>>) {
    private val dependencies = connectors.firstNotNullOf { it.dependencies as? ConnectorDependencies }
    val apiClient = dependencies.account
    val itemStore: ItemStore = flow { emit(apiClient.token()?.token) }
    private val storage = dependencies.authProvider.storage

    /** The open session's token when [provider] opened it, else null. */
    fun fetchToken(provider: String): String? =
        apiClient.session?.takeIf { it.provider == provider }?.token?.token

    fun getRefreshToken(provider: String): String? =
        storage.preferences.getString("refresh_$provider", null)

    /** Sends [query] with [variables] to the account API with the session's token; answers its data. */
    suspend fun sendQuery(query: String, variables: List<BindParam>): Any? = withContext(Dispatchers.IO) {
        val body = Gson().toJson(mapOf("query" to query, "variables" to variables.associate { it.name to it.value }))
        val request = Request.Builder().url(AccountApiClient.serverUrl())
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { apiClient.session?.token?.let { header("Authorization", "Bearer ${it.token}") } }
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("account API: HTTP ${response.code}")
            JsonParser.parseString(response.body!!.string()).asJsonObject.get("data")
        }
    }
}
