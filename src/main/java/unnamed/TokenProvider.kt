package unnamed

/** The account session's token; [refresh] asks the account API for a new one. */
interface TokenProvider {
    suspend fun token(): JwtToken?

    suspend fun refresh(): JwtToken?
}
