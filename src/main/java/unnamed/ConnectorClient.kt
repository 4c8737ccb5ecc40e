package unnamed

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse

/** The account API's user calls. */
interface ConnectorClient {
    /** The account API over Apollo, for the operations made at the call site. */
    val apolloClient: ApolloClient

    suspend fun syncUser()

    suspend fun clearSession()

    suspend fun fetchWith(token: JwtToken): AccountProfile

    suspend fun login(pseudo: String, pass: String): Any?

    /** The user who signs in as [username], read with the signed-in user's token. */
    suspend fun fetchUser(username: String): ApolloResponse<UserByUsernameQuery.Data>
}
