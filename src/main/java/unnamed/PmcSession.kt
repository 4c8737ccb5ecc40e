package unnamed

/** A session with the account API: the provider that opened it, its token and the user's id. */
data class PmcSession(val provider: String, val token: JwtToken?, val userId: String?) {
    constructor(accessToken: String?, userId: String?) : this("pmc", accessToken?.let(::JwtToken), userId)
}
