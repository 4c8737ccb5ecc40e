package unnamed

/** The account API's answer to a login: the session's tokens, the user and the legal texts. */
data class AuthPayload(
    val typename: String,
    val jwt: String?,
    val jwtRefresh: String?,
    val user: UserProfile?,
    val legal: LegalInfo?,
)
