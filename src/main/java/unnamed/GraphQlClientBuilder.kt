/*
 * Interceptors, plugins and the OkHttp engine go to Apollo's builder as soon as they are added,
 * while the server URL and the HTTP method wait in properties until build.
 */
package unnamed

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/** Collects the settings of an [ApolloClient] and hands them to Apollo's own builder. */
class GraphQlClientBuilder {
    private val builder = ApolloClient.Builder()
    var serverUrl: String? = null
    var httpMethod: RequestMethod? = null

    fun addHttpInterceptor(interceptor: HttpInterceptor) {
        builder.addHttpInterceptor(interceptor)
    }

    fun installPlugin(plugin: ApolloInterceptor) {
        builder.addInterceptor(plugin)
    }

    fun installEngines(httpClient: OkHttpClient) {
        builder.okHttpClient(httpClient)
    }

    fun build(): GraphQlClient {
        // A null serverUrl or httpMethod is skipped. Values set after build do not reach a client
        // already built; each later build applies the current values to the same shared Apollo
        // builder.
        serverUrl?.let { builder.serverUrl(it) }
        httpMethod?.let { builder.httpMethod(it) }
        return builder.build()
    }
}
