package unnamed

/** The account API's user calls. */
interface ConnectorClient {
    suspend fun syncUser()

    suspend fun clearSession()

    suspend fun fetchWith(token: JwtToken): AccountProfile

    suspend fun login(pseudo: String, pass: String): Any?
}
