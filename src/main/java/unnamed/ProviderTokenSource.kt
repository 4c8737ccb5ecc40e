package unnamed

/** Where the connect SDK's callers get the account's tokens and send it queries. */
interface ProviderTokenSource {
    fun getTokenStore(): ItemStore

    suspend fun sendQuery(query: String, variables: List<BindParam>): Any?

    suspend fun fetchToken(login: String): Any?
}
