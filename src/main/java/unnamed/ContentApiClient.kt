/*
 * Builds the GraphQL client for content requests. It sends them as GET, to a server URL taken from
 * a system property or else a fixed default.
 */
package unnamed

import java.io.File
import okhttp3.Cache

class ContentApiClient(config: ApiClientConfig) {

    val apolloClient: GraphQlClient

    init {
        apolloClient = GraphQlClientBuilder().apply {
            serverUrl = System.getProperty("content.api.url") ?: "https://api-content.publisher.example/graphql"
            httpMethod = RequestMethod.Get
            addHttpInterceptor(ContentHttpInterceptor())
            installPlugin(ContentClientPlugin())
            // Runs only when an OkHttp client is configured. A copy of that client gets a 10 MiB
            // disk cache in cacheDir/api-content.
            config.okHttpClient?.let { httpClient ->
                val cache = Cache(File(config.context.cacheDir, "api-content"), 10L * 1024 * 1024)
                installEngines(httpClient.newBuilder().cache(cache).build())
            }
        }.build()
    }
}
