// Stands in for the client of an unidentified network SDK (VideoRepository's GraphQL calls): it
// posts an operation to the content API, with the user's token when one is given, and reads its data.
package unnamed

import com.apollographql.apollo3.api.Operation
import okhttp3.OkHttpClient

class Api(
    val serverUrl: String = System.getProperty("content.api.url") ?: "https://api-content.publisher.example/graphql",
    val httpClient: OkHttpClient = OkHttpClient(),
) {
    fun <D : Operation.Data> query(query: Operation<D>) = ApiRequest(this, query)

    fun <D : Operation.Data> mutation(mutation: Operation<D>) = ApiRequest(this, mutation)
}
