/*
 * Runs ConnectorClient user calls through two wrappers: syncUser, profile and clearSession go
 * through async with both the token provider and network info, while fetchWith and login go
 * through asyncTransaction with network info only and use the token or credentials the caller
 * passes. profile reads the current token inside the wrapped block.
 */
package unnamed

internal class UserSessionUseCase(
        val userOperations: ConnectorClient,
        private val tokenProvider: TokenProvider,
        private val networkInfo: NetworkInfo
) {

    suspend fun syncUser() {
        async(
                tokenProvider = tokenProvider,
                networkInfo = networkInfo,
                execution = {
                    userOperations.syncUser()
                }
        )
    }

    /** The signed-in user's profile, read with the token refreshed first when it has expired. */
    suspend fun profile() = async(tokenProvider, networkInfo) { userOperations.fetchWith(tokenProvider.token()!!) }

    suspend fun clearSession() {
        async(
                tokenProvider = tokenProvider,
                networkInfo = networkInfo,
                execution = {
                    userOperations.clearSession()
                }
        )
    }

    /**
     * getOrThrow unwraps the result here, so fetchWith yields the value or throws, while login
     * returns the wrapped result.
     */
    suspend fun fetchWith(token: JwtToken) = asyncTransaction(networkInfo) {
        userOperations.fetchWith(token)
    }.getOrThrow()

    suspend fun login(pseudo: String, pass: String) = asyncTransaction(networkInfo) {
        userOperations.login(pseudo, pass)
    }

}
