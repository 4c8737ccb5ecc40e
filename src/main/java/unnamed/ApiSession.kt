package unnamed

import com.apollographql.apollo3.ApolloClient

/** The connect SDK's GraphQL client for [settings], made on first use. */
class ApiSession(settings: ApiSettings) {
    val client: Lazy<ApolloClient> = lazy { ApolloClient.Builder().serverUrl(settings.apiUrl!!).build() }

    /** Builds the GraphQL client now, at the SDK's start, rather than on first use. */
    fun bindService() {
        client.value
    }
}
